package I;

/** Compose stand-in: a is the marker a slot holds before anything is remembered in it. */
public final class l_2 {
    public static final W_2 a = new W_2();
}
