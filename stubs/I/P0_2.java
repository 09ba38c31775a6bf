package I;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Compose stand-in: produceState's effect; runs the producer with the state as its scope. */
public final class P0_2 implements Function2 {
    public final Function2 producer;
    public final c0_2 state;

    public P0_2(Function2 producer, c0_2 state, Continuation continuation) {
        this.producer = producer;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        producer.invoke(state, continuation);
        return Unit.INSTANCE;
    }
}
