package G2;

/** Compose stand-in: material icons; d caches Outlined.Notifications, M is the settings icon. */
public final class l_2 {
    public static g0.e_2 d;
    private static g0.e_2 settings;

    public static g0.e_2 M() {
        if (settings == null) {
            // Placeholder: a square.
            settings = g0.Shapes.polygon("Settings", 5, 5, 19, 5, 19, 19, 5, 19);
        }
        return settings;
    }
}
