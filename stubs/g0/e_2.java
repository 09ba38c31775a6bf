package g0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/** Compose stand-in: ImageVector, 24 by 24 units of filled paths. */
public final class e_2 {
    public final String name;
    public final List<Path> paths;

    public e_2(String name, List<Path> paths) {
        this.name = name;
        this.paths = paths;
    }

    /** The vector as a drawable filled with tint (ARGB). */
    public Drawable drawable(int tint) {
        return new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                Matrix matrix = new Matrix();
                matrix.setScale(bounds.width() / 24f, bounds.height() / 24f);
                matrix.postTranslate(bounds.left, bounds.top);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(tint);
                for (Path path : paths) {
                    Path scaled = new Path();
                    path.transform(matrix, scaled);
                    canvas.drawPath(scaled, paint);
                }
            }

            @Override
            public void setAlpha(int alpha) {
                // The tint carries the alpha.
            }

            @Override
            public void setColorFilter(ColorFilter filter) {
                // The tint is the only colour.
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
