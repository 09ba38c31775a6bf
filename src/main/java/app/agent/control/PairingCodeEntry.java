package app.agent.control;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Submits the pairing-code dialog: port, code and the optional connect port, then closes it. */
public final class PairingCodeEntry implements Function0 {
    public final PairingCodeHandler handler;
    public final EditText port;
    public final EditText code;
    public final EditText connectPort;
    public final I.c0_2 open;

    public PairingCodeEntry(PairingCodeHandler handler, EditText port, EditText code, EditText connectPort, I.c0_2 open) {
        this.handler = handler;
        this.port = port;
        this.code = code;
        this.connectPort = connectPort;
        this.open = open;
    }

    @Override
    public final Object invoke() {
        String connect = this.connectPort.getText().toString().trim();
        this.handler.invoke(Integer.valueOf(this.port.getText().toString().trim()), this.code.getText().toString().trim(),
                connect.isEmpty() ? null : Integer.valueOf(connect));
        this.open.setValue(false);
        return Unit.INSTANCE;
    }
}
