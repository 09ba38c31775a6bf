package control;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// TODO(helper B)
public final class ViewerCountCallback implements Function1 {
    public ViewerCountCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
    }

    public Object invoke(Object count) {
        return Unit.INSTANCE;
    }
}
