package vendor.ads.sdk.open.constants;

/**
 * Stand-in for the ad vendor's SDK constants (not served): the video orientations.
 */
public class AdConstants {
    public static final int VIDEO_ORIENTATION_VERTICAL = 1;
    public static final int VIDEO_ORIENTATION_HORIZONTAL = 2;
}
