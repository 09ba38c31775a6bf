package I;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

/** Compose stand-in: the composer under the minified member names the code calls. */
public final class p_2 extends runtime.Composer {
    public p_2(Activity activity, Function2 content) {
        super(activity, content);
    }

    public boolean x() {
        return getSkipping();
    }

    public void L() {
        skipToGroupEnd();
    }

    public void Q(int key) {
        startGroup(key);
    }

    /** Ends the current group; the flag is the compiler's and carries nothing here. */
    public void p(boolean unused) {
        endGroup();
    }

    public Object G() {
        return rememberedValue();
    }

    public void Z(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public Object k(Object local) {
        return consume(local);
    }
}
