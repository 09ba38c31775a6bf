package g0;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** Compose stand-in: ImageVector.Builder; a adds a path, b builds. */
public final class d_2 {
    public final String name;
    public final List<Path> paths = new ArrayList<>();

    public d_2(boolean autoMirror, String name) {
        this.name = name;
    }

    public static void a(d_2 builder, List<Object> nodes, b0.M_2 fill) {
        for (Object node : nodes) {
            builder.paths.add((Path) node);
        }
    }

    public e_2 b() {
        return new e_2(name, paths);
    }
}
