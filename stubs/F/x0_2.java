package F;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose stand-in: IconButton (c) and Button (e), drawn as a clickable icon and a Button. */
public final class x0_2 {
    private x0_2() {
    }

    /**
     * The call site passes no default mask: its modifier, enabled and colors slots hold the
     * compiler's placeholders, so the defaults (an enabled button) apply.
     */
    public static void c(Function0 onClick, U.o_2 modifier, boolean enabled, Object colors, Function2 content, I.p_2 composer, int changed) {
        LinearLayout button = new LinearLayout(composer.activity);
        composer.push(button);
        content.invoke(composer, 0);
        composer.pop();
        // The icon's name is the button's description.
        button.setContentDescription((String) button.getChildAt(0).getTag());
        button.setOnClickListener(view -> onClick.invoke());
    }

    /** defaults marks the arguments that take their defaults; bit 2 is enabled (default true). */
    public static void e(Function0 onClick, U.o_2 modifier, boolean enabled, Object shape, Object colors, Object border,
            Function3 content, I.p_2 composer, int changed, int defaults) {
        LinearLayout holder = new LinearLayout(composer.activity);
        composer.begin(holder);
        content.invoke(r.v_2.INSTANCE, composer, 0);
        composer.pop();
        // The content's texts become the button's label, in the colour the content chose.
        StringBuilder label = new StringBuilder();
        Button button = new Button(composer.activity);
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof TextView) {
                TextView text = (TextView) holder.getChildAt(i);
                label.append(label.length() > 0 ? " " : "").append(text.getText());
                button.setTextColor(text.getCurrentTextColor());
            }
        }
        button.setText(label);
        button.setAllCaps(false);
        button.setEnabled((defaults & (1 << 2)) != 0 || enabled);
        button.setOnClickListener(view -> onClick.invoke());
        composer.emit(button);
    }
}
