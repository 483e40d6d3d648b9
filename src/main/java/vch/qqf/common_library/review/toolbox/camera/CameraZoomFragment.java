package vch.qqf.common_library.review.toolbox.camera;

import androidx.fragment.app.Fragment;

/**
 * The camera zoom page (no content of its own).
 */
public class CameraZoomFragment extends Fragment {
}
