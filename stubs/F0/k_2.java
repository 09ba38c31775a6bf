package F0;

/** Compose stand-in: a font weight; h is bold. */
public final class k_2 {
    public static final k_2 h = new k_2(700);
    public final int weight;

    public k_2(int weight) {
        this.weight = weight;
    }
}
