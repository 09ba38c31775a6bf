package G2;

/** Compose stand-in: the accessibility icon. */
public final class d_2 {
    private static g0.e_2 icon;

    public static g0.e_2 x() {
        if (icon == null) {
            // Placeholder: an upward triangle.
            icon = g0.Shapes.polygon("Accessibility", 12, 3, 21, 20, 3, 20);
        }
        return icon;
    }
}
