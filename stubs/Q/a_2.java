package Q;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose stand-in: a composable lambda; each call draws the wrapped lambda in its own group. */
public final class a_2 implements Function2, Function3 {
    public final int key;
    public final Object lambda;

    public a_2(int key, Object lambda) {
        this.key = key;
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        runtime.Composer c = (runtime.Composer) composer;
        c.startGroup(key);
        try {
            return ((Function2) lambda).invoke(composer, flags);
        } finally {
            c.endGroup();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        runtime.Composer c = (runtime.Composer) composer;
        c.startGroup(key);
        try {
            return ((Function3) lambda).invoke(scope, composer, flags);
        } finally {
            c.endGroup();
        }
    }
}
