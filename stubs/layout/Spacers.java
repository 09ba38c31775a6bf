package layout;

import android.view.View;
import android.widget.LinearLayout;

import runtime.Composer;

/** Compose stand-in: Spacer. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, U.o_2 modifier) {
        View view = new View(composer.activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(px(composer, modifier.size), px(composer, modifier.height)));
        composer.emit(view);
    }

    public static int px(Composer composer, float dp) {
        return Math.round(dp * composer.activity.getResources().getDisplayMetrics().density);
    }
}
