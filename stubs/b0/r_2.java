package b0;

/** Compose stand-in: colours; b is black. */
public final class r_2 {
    public static final long b = 0xFF000000L;
}
