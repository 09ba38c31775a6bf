package app.agent.control;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function2;
import material.AppColors;
import material.AppTypography;
import material.ColorsLocal;
import material.TypographyLocal;
import text.TextStyle;

/** The app's colours and type. */
public final class AppTheme {
    private AppTheme() {
    }

    /**
     * themeMode is system, light or dark; dynamicColor takes the primary colour from the
     * wallpaper. defaults bit 0 and bit 1 give them their defaults (system, true).
     */
    public static void Theme(String themeMode, boolean dynamicColor, Function2 content, I.p_2 composer, int changed, int defaults) {
        String mode = (defaults & 1) != 0 || themeMode == null ? "system" : themeMode;
        boolean dynamic = (defaults & 2) != 0 || dynamicColor;
        boolean dark = mode.equals("dark") || (mode.equals("system")
                && (composer.activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        long primary = dynamic
                ? composer.activity.getColor(dark ? android.R.color.system_accent1_200 : android.R.color.system_accent1_600) & 0xFFFFFFFFL
                : dark ? 0xFF90CAF9L : 0xFF1565C0L;
        AppColors colors = dark
                ? new AppColors(primary, 0xFFE6E1E5L, 0xFFA0A4A8L, 0xFF2A2D33L, 0xFF121316L)
                : new AppColors(primary, 0xFF1B1B1FL, 0xFF5F6368L, 0xFFE8EEF7L, 0xFFFFFFFFL);
        AppTypography typography = new AppTypography(new A0.L_2(20, true), new TextStyle(16, false), new TextStyle(13, false));
        composer.root.setBackgroundColor((int) colors.backgroundColor);
        composer.provide(ColorsLocal.KEY, colors, () -> composer.provide(TypographyLocal.KEY, typography, () -> content.invoke(composer, 0)));
    }
}
