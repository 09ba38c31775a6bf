package F;

/** Compose stand-in: the colour-scheme local. */
public final class I_2 {
    public static final Object a = new Object();
}
