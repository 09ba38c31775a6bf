package F;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose stand-in: IconButton (c) and Button (e), drawn as an ImageButton and a Button. */
public final class x0_2 {
    private x0_2() {
    }

    /**
     * The call site passes no default mask: its modifier, enabled and colors slots hold the
     * compiler's placeholders, so the defaults (an enabled button) apply.
     */
    public static void c(Function0 onClick, U.o_2 modifier, boolean enabled, Object colors, Function2 content, I.p_2 composer, int changed) {
        LinearLayout holder = new LinearLayout(composer.activity);
        composer.begin(holder);
        content.invoke(composer, 0);
        composer.pop();
        ImageButton button = new ImageButton(composer.activity);
        if (holder.getChildCount() > 0 && holder.getChildAt(0) instanceof ImageView) {
            ImageView icon = (ImageView) holder.getChildAt(0);
            button.setImageDrawable(icon.getDrawable());
            button.setContentDescription(icon.getContentDescription() != null ? icon.getContentDescription() : (String) icon.getTag());
        }
        button.setOnClickListener(view -> onClick.invoke());
        composer.emit(button);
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
