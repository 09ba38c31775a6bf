package U;

/** Compose stand-in: the empty Modifier. */
public final class l_2 {
    public static final o_2 a = new o_2(0, 0, 0);
}
