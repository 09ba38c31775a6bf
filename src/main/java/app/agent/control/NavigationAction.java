package app.agent.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * index picks the route sent to navigator: 0 SETTINGS, 1 and 3 DETAILS, 2 and 5 ENHANCED, 4
 * CONNECTION, 6 ACCESSIBILITY, 7 CAPABILITIES, and any other value LIVE_VIEW.
 */
public final class NavigationAction implements Function0 {
    public final Function1 navigator;
    public final int index;

    /**
     * navigator must be non-null, because every branch invokes it without a check.
     */
    public NavigationAction(Function1 composeStateHolder, int n) {
        this.index = n;
        this.navigator = composeStateHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            default: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.LIVE_VIEW;
                composeStateHolder.invoke(object);
                break;
            }
            case 7: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.CAPABILITIES;
                composeStateHolder.invoke(object);
                break;
            }
            case 6: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.ACCESSIBILITY;
                composeStateHolder.invoke(object);
                break;
            }
            case 5: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.ENHANCED;
                composeStateHolder.invoke(object);
                break;
            }
            case 4: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.CONNECTION;
                composeStateHolder.invoke(object);
                break;
            }
            case 3: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.DETAILS;
                composeStateHolder.invoke(object);
                break;
            }
            case 2: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.ENHANCED;
                composeStateHolder.invoke(object);
                break;
            }
            case 1: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.DETAILS;
                composeStateHolder.invoke(object);
                break;
            }
            case 0: {
                Function1 composeStateHolder = this.navigator;
                Object object = ScreenRoute.SETTINGS;
                composeStateHolder.invoke(object);
                break;
            }
        }
        // The navigator's own return value is discarded. The result is always Unit.
        return Unit.INSTANCE;
    }
}
