/*
 * Holds two static helpers: one step of a boolean-field hash, and a three-call sequence on an
 * I.p_2.
 */
package outline;

/** Outlined helpers that the compiled code shares. */
public final class SharedSteps {
    private SharedSteps() {
    }

    /** One step of a data class hash: (h + hash(b)) * multiplier. */
    public static int hashStep(int h, int multiplier, boolean b) {
        // For example, with h 1, multiplier 31 and b true, Boolean.hashCode(true) is 1231, so the
        // result is (1 + 1231) * 31 = 38192; false adds 1237 instead.
        return (h + Boolean.hashCode(b)) * multiplier;
    }

    /** Ends the current group, starts the group key and reports whether value changed. */
    public static boolean restartGroupChanged(I.p_2 composer, boolean unused, int key, Object value) {
        composer.p(false);
        composer.Q(key);
        return composer.f(value);
    }
}
