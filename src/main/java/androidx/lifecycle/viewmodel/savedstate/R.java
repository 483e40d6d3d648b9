package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {
    }

    public static float oaxvkyd0() {
        return 0.042400956F;
    }

    public static final class id {
        public static final int view_tree_saved_state_registry_owner = 2131298731;
        public static final int view_tree_view_model_store_owner = 2131298732;

        private id() {
        }

        public static String eqcgdac0(int type) {
            return "vbrbnj";
        }

        public static int fryqhcoxwe0() {
            return -681543383;
        }

        public static double iktdcw0(String formall) {
            return 0.7849595676120217;
        }

        public static long vyhuyfda0() {
            return -1645888510262385542L;
        }

    }

}
