package o;

/** Compose stand-in: stringResource under its minified name. */
public final class g_2 {
    private g_2() {
    }

    public static String q(int id, I.p_2 composer) {
        return resources.StringResources.stringResource(id, composer);
    }
}
