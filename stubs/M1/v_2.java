package M1;

/**
 * Stand-in for AndroidX ActivityResultContracts: kind 0 starts an Intent for a result, 1 requests
 * one permission (a String), 2 opens an Intent and reports when it returns.
 */
public final class v_2 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }
}
