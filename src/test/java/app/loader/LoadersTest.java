/*
 * Runs the network, config, report, data and image loaders against the backend started for each
 * test. setUp fixes the session user id to u1001 and nulls the user config cache, the default
 * config cache and ConfigManager.config, so results from an earlier test do not carry over. Every
 * callback appends what it receives to the shared got list. answer() and next() wait on the main
 * looper for the next entry, so each request is checked before the next one is sent.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.request.DefaultConfigCache;
import app.cache.request.UserConfigCache;
import app.loader.impl.ConfigLoaderImpl;
import app.loader.impl.DataLoaderImpl;
import app.loader.impl.ImageLoaderImpl;
import app.loader.impl.NetworkLoaderImpl;
import app.loader.impl.ReportLoaderImpl;
import base.platform.common.session.AppSession;
import server.BackendServer;
import testing.Backend;
import u3d38.u348c.u348c.config.ConfigManager;
import vch.qqf.common_library.R;
import vch.qqf.common.loader.QfqNetworkLoader;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Successful responses and error messages from all callbacks, in arrival order; answer() reads
     * it by position, never by content.
     */
    private final List<Object> got = new ArrayList<>();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppSession.getInstance().getUser().userId = "u1001";
        UserConfigCache.getInstance().cachedData = null;
        DefaultConfigCache.getInstance().cachedData = null;
        ConfigManager.config = null;
    }

    /**
     * Remembers the size before waiting, then returns the first entry added after that point. For
     * example, with two entries already present it waits for a third and returns got.get(2). If
     * nothing arrives in time, Backend.await fails the test.
     */
    private Object answer() {
        int size = got.size();
        Backend.await(() -> got.size() > size);
        return got.get(size);
    }

    /**
     * Casts without checking, so it is only for calls expected to succeed; an error message String
     * here would throw ClassCastException.
     */
    private JSONObject next() {
        return (JSONObject) answer();
    }

    @Test
    public void networkLoaderGetsPostsAndReportsErrors() throws Exception {
        NetworkLoaderImpl loader = new NetworkLoaderImpl();
        QfqNetworkLoader.QfqNetworkCallback callback = new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onResponse(JSONObject response) {
                got.add(response);
            }

            @Override
            public void onErrorResponse(String message) {
                got.add(message);
            }
        };
        loader.getQfqDataWithPath(loader.getMainUrl(), "", new JSONObject().put("", "u1001"), callback);
        // The user config comes back from the main URL, recognised by its splash2Time of 4.
        assertEquals(4, next().getInt("splash2Time"));
        loader.postQfqDataWithPath4Other(loader.getHostUrl("any", true), "", new JSONObject().put("", 215), callback);
        assertEquals("walk", next().getString("parameters"));
        // An unknown path goes to onErrorResponse with a message naming the path, so answer() is
        // used here instead of next().
        loader.getQfqDataWithPath4Other(loader.getMainUrl(), "No/Such", null, callback);
        assertEquals("no such path: No/Such", answer());
    }

    @Test
    public void configLoaderFetchesTheThreeConfigs() throws Exception {
        ConfigLoaderImpl loader = new ConfigLoaderImpl();
        // got::add serves as the result callback for each fetch; each fetch is followed by its own
        // next() before the next one starts.
        loader.fetchAbTestData(143, got::add);
        assertEquals("fragment_reward", next().getString("parameters"));
        loader.fetchFunctionConfigData(got::add);
        assertEquals("walker", next().getString("userLabelAnchor"));
        loader.fetchWithdrawConfigData(got::add);
        assertEquals(4, next().getInt("splash2Time"));
    }

    @Test
    public void reportAndDataLoadersWorkOnTheBackend() throws Exception {
        // Only the second argument is checked as eventId; the report body must carry no categoryId
        // field at all.
        new ReportLoaderImpl().reportEvent("walk", "open", "tab", "first");
        Backend.await(() -> server.received("Event/Report").size() == 1);
        JsonObject report = server.received("Event/Report").get(0);
        assertEquals("open", report.get("eventId").getAsString());
        assertFalse(report.has("categoryId"));

        DataLoaderImpl data = new DataLoaderImpl();
        // Before any config is fetched, getConfig gives an empty string. After requestConfig it
        // gives the config as JSON text that includes userLabelAnchor.
        assertEquals("", data.getConfig());
        ConfigManager.requestConfig(got::add);
        Backend.await(() -> got.size() == 1);
        assertEquals("walker", new JSONObject(data.getConfig()).getString("userLabelAnchor"));
    }

    @Test
    public void imageLoaderShowsTheImage() throws Exception {
        // A real 40x40 red PNG in the cache directory gives load a file URI it can decode.
        File file = new File(app.getCacheDir(), "square.png");
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        new ImageLoaderImpl().load(view, Uri.fromFile(file).toString(), 40, 40, 10, 0, 0);
        // Loading finishes later on the main thread, so the test waits for a BitmapDrawable before
        // checking that the width stayed 40.
        Backend.await(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ImageView failed = new ImageView(app);
        // For a missing file the view must end up with the resource passed last, not the one
        // before it.
        new ImageLoaderImpl().load(failed, Uri.fromFile(new File(app.getCacheDir(), "none.png")).toString(), 40, 40, 0,
                R.mipmap.ic_check_in_answer_correct_bg, R.mipmap.ic_check_in_answer_wrong_bg);
        Backend.await(() -> failed.getDrawable() != null
                && shadowOf(failed.getDrawable()).getCreatedFromResId() == R.mipmap.ic_check_in_answer_wrong_bg);
    }
}
