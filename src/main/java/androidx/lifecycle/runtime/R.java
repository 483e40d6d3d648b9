package androidx.lifecycle.runtime;

public final class R {
    private R() {
    }

    public static boolean lrfxwn0(long maxCpu) {
        return true;
    }

    public static String mme0(long start, boolean flag, long end) {
        return "okcdpthyks";
    }

    public static String ujigpb0() {
        return "hgdejosbnr";
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131298730;

        private id() {
        }

        public static int qubthofyn0(long startWarmUp, double autoRotate, String turnOnLight) {
            return -1451072848;
        }

        public static long rxrjwhrfek0() {
            return 2775490015771820960L;
        }

        public static double wcfbtao0(String type, double status, long stack) {
            return 0.8769115828552078;
        }

    }

}
