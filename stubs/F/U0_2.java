package F;

/** Compose stand-in: Text under its minified name. */
public final class U0_2 {
    private U0_2() {
    }

    public static void b(String text, U.o_2 modifier, long color, long fontSize, F0.k_2 fontWeight,
            Object fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, A0.L_2 style, I.p_2 composer, int changed, int defaults) {
        material.Texts.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, defaults);
    }
}
