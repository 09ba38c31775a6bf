package app.agent.control;

import dev.telderio.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import util.BootstrapCommands;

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
        int port = (Integer)obj;
        String code = (String)obj2;
        BootstrapCommands.submitPairingCode(this.activity, port, code, (Integer)obj3);
        return Unit.INSTANCE;
    }
}
