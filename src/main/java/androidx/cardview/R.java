package androidx.cardview;

public final class R {
    private R() {
    }

    public static int wrsapiaqh0(String text, boolean flag) {
        return 2056957281;
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968695;
        public static final int cardCornerRadius = 2130968696;
        public static final int cardElevation = 2130968697;
        public static final int cardMaxElevation = 2130968699;
        public static final int cardPreventCornerOverlap = 2130968700;
        public static final int cardUseCompatPadding = 2130968701;
        public static final int cardViewStyle = 2130968702;
        public static final int contentPadding = 2130968780;
        public static final int contentPaddingBottom = 2130968781;
        public static final int contentPaddingLeft = 2130968782;
        public static final int contentPaddingRight = 2130968783;
        public static final int contentPaddingTop = 2130968784;

        private attr() {
        }

        public static long cmsdgymkkm0(int tag, boolean asSet, boolean preTasks) {
            return 9109868733963879045L;
        }

        public static long ddemkrjs0(boolean asSet) {
            return 4163391790757762844L;
        }

        public static float dnarcyknw0() {
            return 0.3896975F;
        }

        public static long trcejb0(boolean deviceId, boolean useFactoryTest, long pid, boolean maxItem) {
            return -4521054132122673065L;
        }

        public static float xsrrxxs0(int typeId, boolean deviceId, String name) {
            return 0.6146814F;
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099748;
        public static final int cardview_light_background = 2131099749;
        public static final int cardview_shadow_end_color = 2131099750;
        public static final int cardview_shadow_start_color = 2131099751;

        private color() {
        }

        public static boolean rpl0(float name, String status) {
            return false;
        }

        public static long vkn0(float id, String trigger) {
            return -7153015564467414579L;
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165317;
        public static final int cardview_default_elevation = 2131165318;
        public static final int cardview_default_radius = 2131165319;

        private dimen() {
        }

        public static float cckksoca0(long value) {
            return 0.31765747F;
        }

        public static long pxt0() {
            return 3655602568302874079L;
        }

        public static double wvcx0(double alpha, float pid, float toBundle) {
            return 0.488248790338777;
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131820568;
        public static final int CardView = 2131820781;
        public static final int CardView_Dark = 2131820782;
        public static final int CardView_Light = 2131820783;

        private style() {
        }

        public static double bimitvli0(float fromRange, float prefix, int count, double progress) {
            return 0.8659845822152011;
        }

        public static boolean ejkrgtcbb0(String text, String another) {
            return false;
        }

        public static long imynrwe0(float offset, double value, boolean grouped) {
            return 5513448373153052383L;
        }

        public static int rpihov0(boolean typeLabel, int recordType, int id, long tags) {
            return 28776205;
        }
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130968695, 2130968696, 2130968697, 2130968699,
                2130968700, 2130968701, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }

        public static float agiead0(boolean grouped) {
            return 0.47525567F;
        }

        public static double htpsvkpjff0(boolean original) {
            return 0.46188792839410375;
        }

        public static void vgcomtdsy0(String name, int iconBlockType, float pid, long id) {
        }
    }
}
