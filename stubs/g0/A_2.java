package g0;

/** Compose stand-in: path fill types; a is the default (non-zero). */
public final class A_2 {
    public static final int a = 0;
}
