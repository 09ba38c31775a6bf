package app.agent.control;

import android.content.Context;

import dev.telderio.companion.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Starts the runtime once the screen is shown, if a pairing is stored and the runtime is enabled.
public final class RuntimeAutoStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Function0 action;

    /**
     * Each run of the effect gets a fresh instance through create(), which passes the continuation to
     * the base class along with the captured activity and action.
     */
    public RuntimeAutoStart(MainActivity activity, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RuntimeAutoStart(this.activity, this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.activity;
        // "runtime_enabled" defaults to true, so a stored pairing with no saved flag still starts
        // the runtime. A null pairing never starts it, whatever the flag says.
        if (ControlSupportKt.loadPairingConfig(context) != null && context.getSharedPreferences("telderio", Context.MODE_PRIVATE).getBoolean("runtime_enabled", true)) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body once. The result
        // is always Unit.
        RuntimeAutoStart lambda = (RuntimeAutoStart) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
