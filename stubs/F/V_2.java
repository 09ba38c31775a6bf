package F;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** Compose stand-in: Icon, drawn as an ImageView of the vector. */
public final class V_2 {
    private V_2() {
    }

    public static void a(g0.e_2 icon, String description, U.o_2 modifier, long tint, I.p_2 composer, int changed, int defaults) {
        ImageView view = new ImageView(composer.activity);
        view.setImageDrawable(icon.drawable((int) tint));
        view.setContentDescription(description);
        view.setTag(icon.name);
        int size = layout.Spacers.px(composer, modifier != null && modifier.size > 0 ? modifier.size : 24);
        int padding = layout.Spacers.px(composer, modifier != null ? modifier.padding : 0);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(size + 2 * padding, size + 2 * padding));
        composer.emit(view);
    }
}
