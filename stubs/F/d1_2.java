package F;

/** Compose stand-in: the typography; g is the title style. */
public class d1_2 {
    public final A0.L_2 g;

    public d1_2(A0.L_2 title) {
        this.g = title;
    }
}
