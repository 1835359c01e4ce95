package androidx.recyclerview.widget;

/** R8 helper: joins a base URL and a path. */
public final class q_2 {
    public static String b(String base, String path) {
        return base + path;
    }
}
