package F;

/** Compose stand-in: the colour scheme; d is the primary colour (ARGB in the low 32 bits). */
public class G_2 {
    public final long d;

    public G_2(long primary) {
        this.d = primary;
    }
}
