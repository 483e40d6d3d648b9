package captcha.sdk.core.verify.flow.entry;

import android.app.Activity;

import org.json.JSONObject;

import app.core.ApiConfig;
import sdk.platform.core.http.HttpRequest;

/**
 * Stand-in for the captcha SDK, which can't be had: it shows no puzzle. It gets a captcha id from
 * the backend (the stand-in's "Captcha/Get") and answers true with it, or false when none comes.
 */
public class CaptchaVerifier {

    public interface Callback {
        void onResult(boolean result, String captchaId);
    }

    public static void verify(Activity activity, final Callback callback) {
        HttpRequest.post(ApiConfig.getBaseUrl(), "Captcha/Get")
            .execute(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject response) {
                    callback.onResult(true, response.optString("captchaId"));
                }

                @Override
                public void onError(String message) {
                    callback.onResult(false, null);
                }
            });
    }
}
