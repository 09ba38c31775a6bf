package app.agent.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * variant 2 runs the action (a Function0) and closes the dialog whose state is value. variant 3
 * hands value to the callback (a Function1). variant 4 is a switch that asks first: on opens the
 * dialog whose state is value, off goes to the callback at once.
 */
public final class DialogAction implements Function0, Function1 {
    public final Object action;
    public final Object value;
    public final int variant;

    public DialogAction(Object action, Object value, int variant) {
        this.action = action;
        this.value = value;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 2: {
                ((Function0) this.action).invoke();
                ((I.c0_2) this.value).setValue(false);
                break;
            }
            default: {
                ((Function1) this.action).invoke(this.value);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object checked) {
        if ((Boolean) checked) {
            ((I.c0_2) this.value).setValue(true);
        } else {
            ((Function1) this.action).invoke(false);
        }
        return Unit.INSTANCE;
    }
}
