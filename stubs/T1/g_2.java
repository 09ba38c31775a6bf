package T1;

/** Stand-in for kotlin.Pair under the minified name and field names (d, e) the code reads. */
public final class g_2 {
    public final Object d;
    public final Object e;

    public g_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }
}
