package androidx.cursoradapter;

public final class R {
    private R() {
    }

    public static int pfljgkd0(long id, float preUser) {
        return 476731932;
    }

}
