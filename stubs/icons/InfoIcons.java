package icons;

/** Compose stand-in: the info row icon of the accessibility row. */
public final class InfoIcons {
    private static g0.e_2 icon;

    public static g0.e_2 infoRowIcon() {
        if (icon == null) {
            // Placeholder: a downward triangle.
            icon = g0.Shapes.polygon("Info", 3, 4, 21, 4, 12, 21);
        }
        return icon;
    }
}
