/*
 * Builder for one backend call: factories set base URL, path and method, put and its aliases
 * gather parameters into one JSONObject, and send opens the connection on a shared cached pool,
 * then posts status, body and failure text to the main looper. There JsonResponseHandler.handle
 * turns them into onSuccess or onError, followed by onFinish. The background task reads the
 * builder's fields when it runs.
 */
package sdk.platform.core.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one request to its backend. Parameters go as a JSON body (GET: as the query string).
 * The work runs off the main thread; the handler is called on it. The backend answers
 * {"code": 0, "msg": "...", "data": ...}; code 0 is success, any other code (or HTTP status) an error.
 */
public class HttpRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    private String method = "POST";
    private String url = "";
    private String path = "";
    private final JSONObject params = new JSONObject();
    private boolean retry;

    /**
     * url and path start empty, so set them before send; new URL on an empty string throws
     * MalformedURLException, an IOException, which ends in onError.
     */
    public static HttpRequest create() {
        return new HttpRequest();
    }

    public static HttpRequest create(String baseUrl, String path) {
        HttpRequest request = new HttpRequest();
        request.url = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest get(String host, String path) {
        HttpRequest request = create(host, path);
        request.method = "GET";
        return request;
    }

    public static HttpRequest post(String host, String path) {
        return create(host, path);
    }

    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest path(String path) {
        this.path = path;
        return this;
    }

    /**
     * On Android's JSONObject a null value removes the key, and a null key or a NaN or infinite
     * number throws JSONException, which is only printed; the builder carries on without that
     * entry.
     */
    public HttpRequest put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public HttpRequest param(String key, Object value) {
        return put(key, value);
    }

    public HttpRequest addParam(String key, Object value) {
        return put(key, value);
    }

    public void setBody(JSONObject body) {
        if (body == null) {
            return;
        }
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, body.opt(key));
        }
    }

    /** One more attempt when the backend can't be reached. */
    public void enableRetry() {
        retry = true;
    }

    public void execute(JsonResponseHandler<?> handler) {
        send(handler);
    }

    public void send(final JsonResponseHandler<?> handler) {
        // Built on the calling thread but tied to the main looper, so send may be called from any
        // thread and the handler still runs on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            int status = -1;
            String body = null;
            String failure = null;
            // Two attempts with retry on, else one. Any HTTP status, error codes included, breaks
            // out at once, so only an IOException such as a timeout or refused connection earns
            // the second try.
            for (int attempt = retry ? 2 : 1; attempt > 0; attempt--) {
                try {
                    HttpURLConnection connection = open();
                    status = connection.getResponseCode();
                    // Statuses of 400 and up are read from the error stream, which can be null;
                    // that case gives an empty body.
                    InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? "" : read(in);
                    failure = null;
                    break;
                } catch (IOException e) {
                    // valueOf makes a null message the text "null", so failure is never null after
                    // an IOException and handle takes the error path.
                    failure = String.valueOf(e.getMessage());
                }
            }
            final int finalStatus = status;
            final String finalBody = body;
            final String finalFailure = failure;
            main.post(() -> {
                if (handler != null) {
                    handler.handle(finalStatus, finalBody, finalFailure);
                }
            });
        });
    }

    private HttpURLConnection open() throws IOException {
        String target = url + path;
        boolean get = "GET".equals(method);
        // Query parameters are added only for GET with at least one entry, joined with & when the
        // target already has a ?. For example, path a?x=1 with param k = "v w" gives a?x=1&k=v+w.
        if (get && params.length() > 0) {
            StringBuilder query = new StringBuilder();
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(params.opt(key)), "UTF-8"));
            }
            target += (target.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        // Every non-GET request writes the JSON body, which is {} when nothing was put.
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static class JsonResponseHandler<T> {
        private final Class<T> type;

        public JsonResponseHandler(Class<T> type) {
            this.type = type;
        }

        public void onSuccess(T response) {
            onResponse(response);
        }

        public void onResponse(T response) {
        }

        public void onError(int code, String message, String response) {
            onError(message);
        }

        public void onError(String message) {
        }

        public void onFinish(boolean success) {
        }

        void handle(int status, String body, String failure) {
            boolean success = false;
            try {
                // No attempt produced a readable response. status is -1 unless the last attempt
                // got a status and then failed while reading the body.
                if (failure != null) {
                    onError(status, failure, body);
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    onError(status, "bad response", body);
                    return;
                }
                // Only HTTP 200 defers to the body's code, and a missing code is read as -1; any
                // other status, even 201, becomes the code. So 200 with {"code":3,"msg":"x"} calls
                // onError(3, "x", body), and 500 with {"code":0} calls onError(500, ...).
                int code = status == HttpURLConnection.HTTP_OK ? json.optInt("code", -1) : status;
                if (code != 0) {
                    onError(code, json.optString("msg"), body);
                    return;
                }
                success = true;
                onSuccess(parse(json.opt("data")));
            } finally {
                onFinish(success);
            }
        }

        /**
         * Missing or JSON-null data gives null. A value org.json already holds as the target type,
         * such as an Integer or String, is returned as is; anything else is re-read as text by
         * Gson, which maps a JSON object onto a model class.
         */
        private T parse(Object data) {
            if (data == null || data == JSONObject.NULL) {
                return null;
            }
            if (type.isInstance(data)) {
                return type.cast(data);
            }
            return GSON.fromJson(data.toString(), type);
        }
    }
}
