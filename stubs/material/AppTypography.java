package material;

import text.TextStyle;

/** Compose stand-in: the typography under its readable name, with body and label styles. */
public final class AppTypography extends F.d1_2 {
    public final TextStyle bodyStyle;
    public final TextStyle labelStyle;

    public AppTypography(A0.L_2 title, TextStyle body, TextStyle label) {
        super(title);
        this.bodyStyle = body;
        this.labelStyle = label;
    }
}
