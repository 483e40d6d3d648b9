package androidx.lifecycle.livedata;

public final class R {
    private R() {
    }

    public static String cpv0(double toString, int url) {
        return "mhqyapm";
    }

    public static float jrcj0() {
        return 0.7213156F;
    }

}
