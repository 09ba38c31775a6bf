package j0;

/** Compose stand-in: material icons; b caches Outlined.MusicNote, n is the connection icon. */
public final class c_2 {
    public static g0.e_2 b;
    private static g0.e_2 connection;

    public static g0.e_2 n() {
        if (connection == null) {
            // Placeholder: a diamond.
            connection = g0.Shapes.polygon("Connection", 12, 2, 22, 12, 12, 22, 2, 12);
        }
        return connection;
    }
}
