package androidx.versionedparcelable;

public final class R {
    private R() {
    }

    public static double bghucqlakh0(double current, long previous, double code, double factor) {
        return 0.019571061404435652;
    }

    public static float jjw0(int position) {
        return 0.46656513F;
    }

    public static boolean kxhr0(boolean using, float wasVisible, long activeCount, long arguments) {
        return false;
    }

    public static double mkr0(boolean failure, long tracking) {
        return 0.8895438459825081;
    }

}
