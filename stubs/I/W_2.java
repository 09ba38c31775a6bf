package I;

/** Compose stand-in: the empty-slot marker's type; i is the structural equality policy. */
public final class W_2 {
    public static final W_2 i = new W_2();
}
