package u3d38.u348c.u348c.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testing.Backend;
import wechat.share.WxShareManager;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void loginRequestWithoutWeChatShowsAToastAndKeepsNoApi() {
        WxAuthHelper.wxApi = null;
        WxAuthHelper.sendAuthRequest(RuntimeEnvironment.getApplication(), "wx0000000000000000");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(WxAuthHelper.wxApi);
    }

    @Test
    public void shareResultReachesItsCallbackOnce() {
        List<String> got = new ArrayList<>();
        WxShareManager.getInstance().callback = (success, message, data) -> got.add(success + message + data);
        WxShareManager.getInstance().sendResult(true, "a", "b");
        WxShareManager.getInstance().sendResult(false, "c", "d");
        assertEquals(Collections.singletonList("trueab"), got);
    }

    @Test
    public void loginStateIsSetFromTheMainAndFromABackgroundThread() throws Exception {
        LoginState state = LoginState.getInstance();
        state.setLoggedIn(true);
        assertEquals(Boolean.TRUE, state.liveData.getValue());
        Thread thread = new Thread(() -> state.setLoggedIn(false));
        thread.start();
        thread.join();
        Backend.await(() -> Boolean.FALSE.equals(state.liveData.getValue()));
    }
}
