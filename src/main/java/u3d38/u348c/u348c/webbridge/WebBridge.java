/*
 * Exposes methods to page script through @JavascriptInterface and turns them into work on the
 * hosting activity: opening web pages, switching tabs and reloading the current module. The
 * activity and optional fragment are held weakly. Each action goes through runOnActivity, which
 * moves it onto the UI thread and drops it when the activity is gone or finishing. Web pages are
 * opened by startWebActivity, which builds an Intent whose extra keys come from fromBytes.
 */
package u3d38.u348c.u348c.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import webapp.kit.ui.page.fragment.web.WebFragment;

import ext.sdk.core.common.module.EventReportHelper;

import app.common.core.ByteArrayUtil;
import app.sdk.core.util.ActivityLauncher;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

import host.platform.main.web.InnerWebActivity;
import host.platform.main.TabHostActivity;

/**
 * H5通信桥梁
 * 使用：Activity、Fragment等如果想给特定的webview提供方法，必须实现此类
 */
public class WebBridge {
    /**
     * Weak references keep the bridge from holding the activity or fragment alive, so either may
     * read back null.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public WebBridge(Activity activity) {
        // The fragment reference then holds null, so reloadPage can only show the toast.
        this(activity, null);
    }

    public WebBridge(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Reloads only when the activity is a TabHostActivity whose current module has a non-empty url
     * and non-empty JSON ext, and the bridge's fragment is a WebFragment; any other case falls
     * through to the toast.
     */
    private void reloadCurrentModule(Activity activity) {
        if (activity instanceof TabHostActivity) {
            QfqModuleConfig moduleConfig = ((TabHostActivity) activity).getCurrentModule().getConfig();
            if (moduleConfig != null) {
                String url = moduleConfig.getUrl();
                // ext is serialized to JSON, and that string is passed along with the url to the
                // reload.
                String ext = QfqStringUtil.toJson(moduleConfig.getExt());
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(ext)) {
                    // 回到webview的位置去重新加载
                    Fragment fragment = fragmentRef.get();
                    if (fragment instanceof WebFragment) {
                        ((WebFragment) fragment).reload(url, ext);
                        return;
                    }
                }
            }
        }
        // 无法重新加载时给出提示
        Toast.makeText(activity.getApplicationContext(),
                ByteArrayUtil.fromBytes(new byte[]{},
                new byte[]{}),
                Toast.LENGTH_SHORT).show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // webview支持 End --------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 打开Inner Web，统一跳转到{@link InnerWebActivity}上
     *
     * @param url  网页加载路径
     * @param args H5提供的扩展数据
     */
    @JavascriptInterface
    public void openInnerWeb(String url, String args) {
        // Same path as openWebModuleWithType with type 0.
        startWebActivity(url, args, InnerWebActivity.class);
    }

    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String args) {
        // Type 0 opens InnerWebActivity just like openInnerWeb; any other type is handed, with the
        // activity, to EventReportHelper.openWebModule on the UI thread.
        if (type == 0) {
            startWebActivity(url, args, InnerWebActivity.class);
        } else {
            runOnActivity(activity ->
                    EventReportHelper.openWebModule(type, url, args, activity));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // webview支持 ------------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    @JavascriptInterface
    public void reloadPage() {
        // Script calls arrive on a WebView thread rather than the UI thread, so the reload is
        // posted through runOnActivity.
        runOnActivity(activity -> reloadCurrentModule(activity));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 基础能力支持 End --------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    @JavascriptInterface
    public void switchTab(String tabId) {
        runOnActivity(activity -> {
            // Tab switching is silently ignored on any activity that is not a TabHostActivity.
            if (activity instanceof TabHostActivity) {
                ((TabHostActivity) activity).switchTab(tabId);
            }
        });
    }

    /**
     * Runs inside runOnActivity, so the Intent is built and launched on the UI thread and only
     * while the activity is alive and not finishing.
     */
    public void startWebActivity(String url, String args, Class activityClass) {
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra(ByteArrayUtil.fromBytes(new byte[]{},
                    new byte[]{}), url);
            // args is added only when non-empty, while the url and the true flag are always set.
            if (!TextUtils.isEmpty(args)) {
                intent.putExtra(ByteArrayUtil.fromBytes(new byte[]{},
                        new byte[]{}), args);
            }
            intent.putExtra(ByteArrayUtil.fromBytes(new byte[]{},
                    new byte[]{}), true);
            ActivityLauncher.startActivity(activity, intent);
        });
    }

    /**
     * Work to run against the live activity; runOnActivity only ever passes a non-null activity.
     */
    public interface ActivityAction {
        void run(@NonNull Activity activity);
    }

    public void runOnActivity(ActivityAction action) {
        Activity activity = activityRef.get();
        // A collected activity drops the action at once, without posting anything.
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            // Checked when the posted task runs, because the activity may start finishing between
            // posting and running; a null action is skipped here too.
            if (action != null && !activity.isFinishing()) {
                action.run(activity);
            }
        });
    }
}
