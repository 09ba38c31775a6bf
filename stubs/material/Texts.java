package material;

import android.graphics.Typeface;
import android.widget.TextView;

import runtime.Composer;
import text.TextStyle;

/** Compose stand-in: Text, drawn as a TextView. */
public final class Texts {
    private Texts() {
    }

    /**
     * defaults marks the arguments that take their defaults, bit by the Compose parameter: 1
     * modifier, 2 color, 5 fontWeight, 16 style. Colours are ARGB in the low 32 bits; 0 is unset.
     */
    public static void text(String text, U.o_2 modifier, long color, long fontSize, F0.k_2 fontWeight,
            Object fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int defaults) {
        AppTypography typography = (AppTypography) composer.consume(TypographyLocal.KEY);
        AppColors colors = (AppColors) composer.consume(ColorsLocal.KEY);
        if ((defaults & (1 << 16)) != 0 || style == null) {
            style = typography != null ? typography.bodyStyle : new TextStyle(14, false);
        }
        if ((defaults & (1 << 2)) != 0 || color == 0L) {
            color = colors != null ? colors.contentColor : 0xFF000000L;
        }
        boolean bold = style.bold || ((defaults & (1 << 5)) == 0 && fontWeight != null && fontWeight.weight >= 600);
        TextView view = new TextView(composer.activity);
        view.setText(text);
        view.setTextSize(style.size);
        view.setTextColor((int) color);
        view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        if ((defaults & (1 << 1)) == 0 && modifier != null) {
            int padding = layout.Spacers.px(composer, modifier.padding);
            view.setPadding(padding, padding, padding, padding);
        }
        composer.emit(view);
    }
}
