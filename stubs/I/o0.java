package I;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Compose stand-in: PathBuilder. It draws straight into an android.graphics.Path, which d (the
 * node list) holds. Letters: k moveTo, i lineTo, j lineTo relative, h horizontal relative, q
 * vertical relative, e cubicTo, f cubicTo relative, l reflective cubicTo, m reflective relative,
 * d close.
 */
public final class o0 {
    public final List<Object> d = new ArrayList<>();
    private final Path path = new Path();
    private float x;
    private float y;
    private float controlX;
    private float controlY;

    public o0(int capacity) {
        d.add(path);
    }

    public void k(float px, float py) {
        path.moveTo(px, py);
        at(px, py);
    }

    public void i(float px, float py) {
        path.lineTo(px, py);
        at(px, py);
    }

    public void j(float dx, float dy) {
        i(x + dx, y + dy);
    }

    public void h(float dx) {
        i(x + dx, y);
    }

    public void q(float dy) {
        i(x, y + dy);
    }

    public void e(float x1, float y1, float x2, float y2, float px, float py) {
        path.cubicTo(x1, y1, x2, y2, px, py);
        x = px;
        y = py;
        controlX = x2;
        controlY = y2;
    }

    public void f(float dx1, float dy1, float dx2, float dy2, float dx, float dy) {
        e(x + dx1, y + dy1, x + dx2, y + dy2, x + dx, y + dy);
    }

    public void l(float x2, float y2, float px, float py) {
        e(2 * x - controlX, 2 * y - controlY, x2, y2, px, py);
    }

    public void m(float dx2, float dy2, float dx, float dy) {
        l(x + dx2, y + dy2, x + dx, y + dy);
    }

    public void d() {
        path.close();
    }

    private void at(float px, float py) {
        x = px;
        y = py;
        controlX = px;
        controlY = py;
    }
}
