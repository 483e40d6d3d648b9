package androidx.arch.core;

public final class R {
    private R() {
    }

    public static boolean wowjkob0(String feature, String subFeature) {
        return true;
    }

}
