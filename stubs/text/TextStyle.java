package text;

/** Compose stand-in: a text style (size in sp, bold or not). */
public class TextStyle {
    /**
     * Only size and boldness, unlike Compose's TextStyle with color, font and more.
     */
    public final float size;
    public final boolean bold;

    public TextStyle(float size, boolean bold) {
        this.size = size;
        this.bold = bold;
    }
}
