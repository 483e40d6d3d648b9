package androidx.interpolator;

public final class R {
    private R() {
    }

    public static void cgncvgdxc0() {
        // Intentionally empty
    }

    public static void orhqlqe0(boolean loopMounts) {
    }
}
