package I;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose stand-in: mutableStateOf, LaunchedEffect, DisposableEffect, updateChangedFlags. */
public final class d_2 {
    private d_2() {
    }

    public static c0_2 H(Object value, W_2 policy) {
        return new c0_2(value);
    }

    public static void e(p_2 composer, Function2 effect, Object key) {
        composer.launchedEffect(effect, key);
    }

    public static void c(Object key, Function1 effect, p_2 composer) {
        composer.disposableEffect(key, effect);
    }

    /** Keeps the force bit (1) set so a restarted group draws. */
    public static int R(int flags) {
        return flags | 1;
    }
}
