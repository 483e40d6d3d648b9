package androidx.exifinterface;

public final class R {
    private R() {
    }

    public static void ali0(float code, boolean force) {
    }

    public static void faevjyn0() {
    }

}
