package F;

/** Compose stand-in: the typography local. */
public final class e1_2 {
    public static final Object a = new Object();
}
