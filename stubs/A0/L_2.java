package A0;

/** Compose stand-in: the text style under its minified name. */
public final class L_2 extends text.TextStyle {
    public L_2(float size, boolean bold) {
        super(size, bold);
    }
}
