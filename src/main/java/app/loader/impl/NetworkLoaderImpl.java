/*
 * Routes network calls to HttpRequest. The two URL getters defer to UrlHelper, and four methods
 * send a GET or POST with a JSON body and adapt the JSON response handler to the caller's
 * QfqNetworkCallback. The "4Other" variants differ only in enabling retry on the request. In each,
 * onResponse passes the parsed JSONObject on, and onError passes the error message, or the
 * response body when the message is empty. setLoadingState ignores its arguments and only returns
 * true.
 */
package app.loader.impl;

import android.text.TextUtils;

import org.json.JSONObject;

import app.common.core.net.UrlHelper;

import vch.qqf.common.loader.QfqNetworkLoader;

import sdk.platform.core.http.HttpRequest;

public class NetworkLoaderImpl implements QfqNetworkLoader {
    @Override
    public String getHostUrl(String host, boolean secure) {
        return UrlHelper.getHostUrl(host, secure);
    }

    @Override
    public String getMainUrl() {
        return UrlHelper.getMainUrl();
    }

    @Override
    public void getQfqDataWithPath(String host, String path, JSONObject params, final QfqNetworkCallback callback) {
        //请求
        HttpRequest request = HttpRequest.get(host, path);
        
        setLoadingState("", "", false);

        // params becomes the request body as given, even for this GET request.
        request.setBody(params);

        // The anonymous handler is built for JSONObject.class, so the response reaches onResponse
        // already parsed as a JSONObject.
        request.send(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int statusCode, String errorMessage, String responseBody) {
                // super.onError runs first, so the base handler's own error handling happens
                // before the callback; with a null callback both outcomes end silently.
                super.onError(statusCode, errorMessage, responseBody);
                if (callback != null) {
                    computeErrorDelay(-3066385004458579161L, 0.5422755f);
                    // Prefers errorMessage, and falls back to the raw body when the message is
                    // null or empty (TextUtils.isEmpty covers both); e.g. a failure with no
                    // message but a body of "busy" delivers "busy".
                    callback.onErrorResponse(!TextUtils.isEmpty(errorMessage) ? errorMessage : responseBody);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            // Returns the same value whatever its arguments.
            public static double computeErrorDelay(long customOffsetX, float customScaleX) {
                return 0.2792360476235167;
            }
        });
    }

    @Override
    public void getQfqDataWithPath4Other(String host, String path, JSONObject params, final QfqNetworkCallback callback) {
        //请求
        HttpRequest request = HttpRequest.get(host, path);

        setLoadingState("", "", false);

        request.setBody(params);

        // Enabling retry is the only difference from getQfqDataWithPath; how retries happen is up
        // to HttpRequest.
        request.enableRetry();
        request.send(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int statusCode, String errorMessage, String responseBody) {
                super.onError(statusCode, errorMessage, responseBody);
                if (callback != null) {
                    getErrorWeight();
                    callback.onErrorResponse(!TextUtils.isEmpty(errorMessage) ? errorMessage : responseBody);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    logDelay(0.45009783188420716);
                    callback.onResponse(response);
                }
            }

            public static void logDelay(double delay) {
            }

            public static double getErrorWeight() {
                return 0.9345462902422221;
            }

            public static long getRetryId() {
                return -3033824917826316020L;
            }
        });

        // Runs as soon as send returns, not from inside the handler.
        setLoadingState("", "", true);
    }

    @Override
    public void postQfqDataWithPath(String host, String path, JSONObject params, final QfqNetworkCallback callback) {
        //请求参数
        HttpRequest request = HttpRequest.post(host, path);
        request.setBody(params);

        // The handler is kept in a local, so setLoadingState can be called between building it and
        // sending the request.
        HttpRequest.JsonResponseHandler<JSONObject> handler = new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int statusCode, String errorMessage, String responseBody) {
                super.onError(statusCode, errorMessage, responseBody);
                // Sits before the null check, so it runs even when no callback was given.
                getRetryCount();
                if (callback != null) {
                    callback.onErrorResponse(!TextUtils.isEmpty(errorMessage) ? errorMessage : responseBody);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    // checkRetry returns false whatever its arguments, and the result is not read,
                    // so the response is always passed on.
                    checkRetry(2925346544006583540L, 1911664226, -635419695);
                    callback.onResponse(response);
                }
            }

            public static String formatMessage(double value) {
                return "";
            }

            // Returns the same value on every call.
            public static double getBackoffFactor() {
                return 0.7416218158847515;
            }

            public static boolean checkRetry(long id, int attempt, int limit) {
                return false;
            }

            public static int getRetryCount() {
                return 915186484;
            }
        };

        setLoadingState("", "", true);
        request.send(handler);
        setLoadingState("", "", false);
    }

    @Override
    public void postQfqDataWithPath4Other(String host, String path, JSONObject params, final QfqNetworkCallback callback) {
        //请求参数
        HttpRequest request = HttpRequest.post(host, path);
        request.setBody(params);

        setLoadingState("", "", true);

        // Same flow as postQfqDataWithPath, with retry enabled on the request.
        request.enableRetry();
        request.send(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int statusCode, String errorMessage, String responseBody) {
                super.onError(statusCode, errorMessage, responseBody);

                // resetCounter returns a constant, and nothing here reads it; the error is
                // reported the same way regardless.
                resetCounter(true);

                if (callback != null) {
                    callback.onErrorResponse(!TextUtils.isEmpty(errorMessage) ? errorMessage : responseBody);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    buildKey("", -2445891823856223654L, "", -5159261431928474736L);
                    callback.onResponse(response);
                }
            }

            public static double buildKey(String prefix, long first, String suffix, long second) {
                return 0.4874383009144242;
            }

            public static float scaleValue(double value, double factor, String label) {
                return 0.45706183F;
            }

            public static int resetCounter(boolean force) {
                return 1279172206;
            }
        });
    }

    /**
     * Ignores host, path and the loading flag and returns true; no caller in this class reads the
     * result.
     */
    public static boolean setLoadingState(String host, String path, boolean loading) {
        return true;
    }
}
