package I;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose stand-in: MutableState. Setting another value posts a new pass of the live composers.
 * As a Function1 it is its own setter (component2).
 */
public final class c0_2 implements Function1 {
    private volatile Object value;

    public c0_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The value of an int state. */
    public int g() {
        return (Integer) value;
    }

    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            runtime.Composer.invalidateAll();
        }
    }

    @Override
    public Object invoke(Object newValue) {
        setValue(newValue);
        return Unit.INSTANCE;
    }
}
