package app.agent.control;

import dev.telderio.companion.MainActivity;
import dev.telderio.companion.privileged.BootstrapService;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import util.MathUtils;

/**
 * The arguments are unboxed and cast as (int, String, Integer), so a null first value or a wrong
 * type throws before anything is submitted.
 */
public final class PairingCodeHandler implements Function3 {
    public final MainActivity activity;

    public PairingCodeHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int n = (Integer)obj;
        String string = (String)obj2;
        obj = (Integer)obj3;
        int classInit = BootstrapService.classInit;
        MathUtils.submitPairingCode(this.activity, n, string, (Integer)obj);
        return Unit.INSTANCE;
    }
}
