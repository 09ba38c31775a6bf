package b0;

/** Compose stand-in: SolidColor (ARGB in the low 32 bits). */
public final class M_2 {
    public final long color;

    public M_2(long color) {
        this.color = color;
    }
}
