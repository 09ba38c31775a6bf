package resources;

/** Compose stand-in: stringResource. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, runtime.Composer composer) {
        // Reads the activity directly, not LocalContext as Compose does.
        return composer.activity.getString(id);
    }
}
