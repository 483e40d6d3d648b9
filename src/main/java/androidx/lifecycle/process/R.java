package androidx.lifecycle.process;

public final class R {
    private R() {
    }

    public static String kky0(long sub, float toItem, double else_block, boolean type) {
        return "vij";
    }

    public static String vstplf0(long context, float timeToIdle, int tag, String tasks) {
        return "jbesimr";
    }

    public static String whupxxcl0(float context) {
        return "mdwc";
    }

    public static double wjrwn0(String job, long processGroupId, double event, float elapsedRealtime) {
        return 0.3175864250197824;
    }

}
