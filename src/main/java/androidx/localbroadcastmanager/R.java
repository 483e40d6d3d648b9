package androidx.localbroadcastmanager;

public final class R {
    private R() {
    }

    public static float sfjidn0(boolean handleType, double minValue, double iSetValue) {
        return 0.6331991F;
    }

    public static float vjvnpd0(String query, long type, float score) {
        return 0.17892891F;
    }

    public static String vonkcb0(boolean onResume, long handleType, float iSetValue) {
        return "kilhfkv";
    }

    public static long wnxfmvi0(int handleType) {
        return 3507391000680125926L;
    }

}
