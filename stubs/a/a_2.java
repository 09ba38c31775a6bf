package a;

/** Compose stand-in: the enhanced-mode icon (w) and rememberLauncherForActivityResult (N). */
public final class a_2 {
    private static g0.e_2 icon;

    public static g0.e_2 w() {
        if (icon == null) {
            // Placeholder: a pentagon.
            icon = g0.Shapes.polygon("Enhanced", 12, 2, 22, 10, 18, 21, 6, 21, 2, 10);
        }
        return icon;
    }

    /** The launcher is remembered; each pass hands it the current callback. */
    public static c.i_2 N(M1.v_2 contract, kotlin.jvm.functions.Function1 callback, I.p_2 composer) {
        Object launcher = composer.G();
        if (launcher == I.l_2.a) {
            launcher = new c.i_2(composer.activity, contract, callback);
            composer.Z(launcher);
        }
        ((c.i_2) launcher).callback = callback;
        return (c.i_2) launcher;
    }
}
