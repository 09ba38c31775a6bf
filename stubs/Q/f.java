package Q;

/** Compose stand-in: rememberComposableLambda. */
public final class f {
    private f() {
    }

    public static a_2 b(int key, Object lambda, I.p_2 composer) {
        return new a_2(key, lambda);
    }
}
