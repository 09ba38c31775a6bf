package r;

/** Compose stand-in: ColumnScope, the receiver of a section's content. */
public final class v_2 {
    /**
     * It has no members, unlike ColumnScope with weight and align.
     */
    public static final v_2 INSTANCE = new v_2();
}
