/*
 * Draws the accessibility card as a list item. When not skipped, invoke passes all seven stored
 * values straight to accessibilityCard in constructor order. The card alone decides how the
 * toggle, the settings action, the content lambda and the three dismiss, confirm and cancel
 * actions are used.
 */
package app.agent.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLambda implements Function3 {
    public final ControlUiState state;
    public final Function1 onToggle;
    public final Function0 onOpenSettings;
    public final Function3 content;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public ItemLambda(ControlUiState controlUiState, Function1 composeStateHolder, Function0 action, Function3 action2, Function0 action3, Function0 action4, Function0 action5) {
        this.state = controlUiState;
        this.onToggle = composeStateHolder;
        this.onOpenSettings = action;
        this.content = action2;
        this.onDismiss = action3;
        this.onConfirm = action4;
        this.onCancel = action5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.c_2 item = (s.c_2) obj;
        I.p_2 composer = (I.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Same flag test as the other item lambdas: 16 passes because bit 4 is set and bit 0 is
        // clear. If composer.x() is also true, composer.L() is called and the card is not drawn.
        if ((iIntValue & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            ControlUiState controlUiState = this.state;
            Function1 composeStateHolder = this.onToggle;
            Function0 action = this.onOpenSettings;
            Function3 action2 = this.content;
            Function0 action3 = this.onDismiss;
            Function0 action4 = this.onConfirm;
            Function0 action5 = this.onCancel;
            // The argument order here must match the constructor's parameter order; each field is
            // forwarded unchanged.
            ControlSupportKt.accessibilityCard(controlUiState, composeStateHolder, action, action2, action3, action4, action5, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
