package i2;

import kotlin.ResultKt;
import kotlin.math.MathKt;

/** Shim for kotlin-stdlib's Result and math helpers under the minified names the code calls. */
public final class a_2 {
    private a_2() {
    }

    /** Result.failure: wraps the throwable as a failed Result value. */
    public static Object k(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    /** throwOnFailure: rethrows the exception of a failed Result value. */
    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** roundToInt. */
    public static int A(double value) {
        return MathKt.roundToInt(value);
    }
}
