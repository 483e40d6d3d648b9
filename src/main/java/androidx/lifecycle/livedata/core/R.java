package androidx.lifecycle.livedata.core;

public final class R {
    private R() {
    }

    public static float byqqgsb0(String optionId, boolean isNewTask, long lazy) {
        return 0.9871247F;
    }

    public static String hosqbfg0(boolean stiffness, int tasks, double width, int attempts) {
        return "rxybrav";
    }

    public static double knejlblyeh0() {
        return 0.32302315356966316;
    }

    public static void nkvj0() {
        // Intentionally empty
    }

    public static long pbjbpeiaxb0(String tag) {
        return 3633340840121350564L;
    }

}
