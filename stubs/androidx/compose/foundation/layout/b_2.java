package androidx.compose.foundation.layout;

import U.o_2;

/** Compose stand-in: padding. */
public final class b_2 {
    private b_2() {
    }

    public static o_2 f(o_2 modifier, float dp) {
        return new o_2(dp, modifier.size, modifier.height);
    }
}
