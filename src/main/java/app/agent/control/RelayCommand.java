package app.agent.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RelayCommand implements Function2 {
    public final g0.e_2 target;
    public final String name;
    public final String token;

    public RelayCommand(g0.e_2 target, String name, String token, int changedFlags) {
        this.target = target;
        this.name = name;
        this.token = token;
    }

    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        // Draws the row through ControlSupportKt.iconInfoRow with the captured target, name and token.
        // The first argument must be the composer.
        ControlSupportKt.iconInfoRow(this.target, this.name, this.token, composer, I.d_2.R(1));
        return Unit.INSTANCE;
    }
}
