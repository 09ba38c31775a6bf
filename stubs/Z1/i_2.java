package Z1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Shim for kotlin-stdlib's SuspendLambda under the minified name the code extends: a(continuation,
 * value) is create and f(result) is invokeSuspend. It builds on ContinuationImpl, since javac
 * refuses a class that is both SuspendLambda (a generic FunctionBase) and a raw Function2.
 */
public abstract class i_2 extends ContinuationImpl {
    public final int arity;

    public i_2(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    public abstract Continuation a(Continuation continuation, Object value);

    public abstract Object f(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return a(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return f(result);
    }
}
