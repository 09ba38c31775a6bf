package T1;

import kotlin.Result;

/**
 * Shim for kotlin-stdlib's Result.exceptionOrNull under the minified name the code calls: its JVM name,
 * exceptionOrNull-impl, is not a name Java can call.
 */
public final class j_2 {
    private j_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
