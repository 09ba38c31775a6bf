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
        String port = this.port.getText().toString().trim();
        String connect = this.connectPort.getText().toString().trim();
        // With no usable port nothing is submitted, and the dialog stays open.
        if (!port.matches("\\d{1,5}") || !connect.matches("\\d{0,5}")) {
            return Unit.INSTANCE;
        }
        this.handler.invoke(Integer.valueOf(port), this.code.getText().toString().trim(),
                connect.isEmpty() ? null : Integer.valueOf(connect));
        this.open.setValue(false);
        return Unit.INSTANCE;
    }
}
