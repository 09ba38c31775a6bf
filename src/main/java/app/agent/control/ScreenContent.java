package app.agent.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws a back button: route is a ScreenRoute and action is a Function0. kind 1 draws an
 * action button: action is a Function0 and route is a state holder. Any other kind draws the pair
 * button: route is a Function1 and action is a PairingConfig.
 */
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object route;
    public final Object action;

    public ScreenContent(int kind, Object route, Object action) {
        this.kind = kind;
        this.route = route;
        this.action = action;
    }

    /**
     * This constructor always builds kind 1 and stores the state holder in route.
     */
    public ScreenContent(Function0 action, I.c0_2 mutableState) {
        this.kind = 1;
        this.action = action;
        this.route = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    ScreenRoute home = ScreenRoute.HOME;
                    // The back button is shown on every screen except the home screen.
                    if ((ScreenRoute) this.route != home) {
                        Q.a_2 icon = SetupComposables.backIcon;
                        F.x0_2.c((Function0) this.action, null, false, null, icon, composer, 196608);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-1526523819);
                    Function0 action = (Function0) this.action;
                    // Only the action is checked here. A new state holder with the same action
                    // keeps the previously built DialogAction.
                    boolean changed = composer.f(action);
                    Object object = composer.G();
                    if (changed || object == I.l_2.a) {
                        object = new DialogAction(action, (I.c0_2) this.route, 2);
                        composer.Z(object);
                    }
                    Function0 onClick = (Function0) object;
                    composer.p(false);
                    F.x0_2.e(onClick, null, false, null, null, null, SetupComposables.actionButtonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(2062964742);
                    Function1 onPairing = (Function1) this.route;
                    boolean changed = composer.f(onPairing);
                    PairingConfig pairing = (PairingConfig) this.action;
                    // | makes both checks run on every pass. The click handler is rebuilt when
                    // either the callback or the pairing changes.
                    boolean anyChanged = changed | composer.h(pairing);
                    Object object2 = composer.G();
                    if (anyChanged || object2 == I.l_2.a) {
                        object2 = new DialogAction(onPairing, pairing, 3);
                        composer.Z(object2);
                    }
                    Function0 onClick = (Function0) object2;
                    composer.p(false);
                    F.x0_2.e(onClick, null, false, null, null, null, SetupComposables.pairButtonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
