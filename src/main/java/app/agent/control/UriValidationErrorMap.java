package app.agent.control;

// Ordinal table used by switches over UriValidationError.
public abstract class UriValidationErrorMap {
    public static final int[] $SwitchMap$app$UriValidationError;

    static {
        // Ordinal n maps to n + 1. An entry left unassigned stays 0.
        int[] map = new int[UriValidationError.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$UriValidationError = map;
    }
}
