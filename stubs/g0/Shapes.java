package g0;

/** Plain placeholder art for the material icons the code names: one solid shape each. */
public final class Shapes {
    private Shapes() {
    }

    /** A closed polygon through the given x, y pairs on the 24-unit grid. */
    public static e_2 polygon(String name, float... points) {
        d_2 builder = new d_2(false, name);
        I.o0 path = new I.o0(2);
        path.k(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.i(points[i], points[i + 1]);
        }
        path.d();
        d_2.a(builder, path.d, new b0.M_2(b0.r_2.b));
        return builder.b();
    }
}
