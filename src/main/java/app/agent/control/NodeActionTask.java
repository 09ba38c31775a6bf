package app.agent.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * variant 4 is the capabilities' action button: it enables accessibility through onToggle and,
 * while the system has not granted the service, opens its settings through action.
 */
public final class NodeActionTask implements Function0 {
    public final ControlUiState state;
    public final Function0 action;
    public final Function1 onToggle;
    public final int variant;

    public NodeActionTask(ControlUiState state, Function0 action, Function1 onToggle, int variant) {
        this.state = state;
        this.action = action;
        this.onToggle = onToggle;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        if (!this.state.accessibilityEnabled) {
            this.onToggle.invoke(true);
        }
        if (!this.state.accessibilityGranted) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
