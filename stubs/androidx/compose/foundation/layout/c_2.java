package androidx.compose.foundation.layout;

import U.o_2;

/** Compose stand-in: size and height. */
public final class c_2 {
    private c_2() {
    }

    public static o_2 h(o_2 modifier, float dp) {
        return new o_2(modifier.padding, dp, modifier.height);
    }

    public static o_2 b(float dp) {
        return new o_2(0, 0, dp);
    }
}
