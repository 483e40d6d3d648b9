package cn.zenbedex.android;

public final class R {
    private R() {
    }

    public static boolean check(boolean id, int lazy, boolean else_block, float user) {
        return false;
    }

    public static String getName(double env) {
        return "cpwhsmmk";
    }

    public static double getFactor(double myself, boolean broadcasting, double sub, float asString) {
        return 0.3782168669574225;
    }

    public static double getRatio(float def, double def2) {
        return 0.13437392555206984;
    }

    public static String getLabel(float start, boolean flag, float resId) {
        return "yxggmgn";
    }

}
