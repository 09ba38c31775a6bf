package U;

/** Compose stand-in: a Modifier; padding, size and height in dp (0 for none). */
public final class o_2 {
    public final float padding;
    public final float size;
    public final float height;

    public o_2(float padding, float size, float height) {
        this.padding = padding;
        this.size = size;
        this.height = height;
    }
}
