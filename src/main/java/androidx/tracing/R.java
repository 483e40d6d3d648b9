package androidx.tracing;

public final class R {
    private R() {
    }

    public static long nomiok0(String begin, float tryResume, double pseudoHandleType) {
        return -4908971869150415467L;
    }

    public static void ppdocqvk0() {
        // Intentionally empty
    }

    public static String vioakvog0(long token, boolean sub) {
        return "padeb";
    }

    public static float ysofojm0(float dead, double begin) {
        return 0.82461405F;
    }

}
