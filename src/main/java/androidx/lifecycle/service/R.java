package androidx.lifecycle.service;

public final class R {
    private R() {
    }

    public static float defygjhq0(int code, String value, long status) {
        return 0.12776947F;
    }

    public static float qbnhb0(boolean isNewTask) {
        return 0.65121377F;
    }

}
