package vectors;

/** Compose stand-in: the info row icon of the privileged worker row. */
public final class VectorIcons {
    private static g0.e_2 icon;

    public static g0.e_2 infoRowIcon() {
        if (icon == null) {
            // Placeholder: a hexagon.
            icon = g0.Shapes.polygon("Worker", 7, 3, 17, 3, 22, 12, 17, 21, 7, 21, 2, 12);
        }
        return icon;
    }
}
