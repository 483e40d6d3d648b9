/*
 * Stores JSON objects as strings in the default MMKV store, each carrying an expiry time in
 * milliseconds under a decoded field name. writeCache stamps an expiry before saving when the
 * object has none. readCache parses the stored string and returns it only while isValid finds that
 * time still in the future. Subclasses can change the lifetime by overriding getExpiryMillis.
 */
package app.cache.request.base;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.core.ByteArrayUtil;

public abstract class JsonCacheBase {
    public synchronized JSONObject readCache(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        String json = MMKV.defaultMMKV().decodeString(cacheKey);
        logEvent(0.2513243283491535, false, 0.6166682F);
        // Unparseable text yields null; parsed objects that are empty or expired also yield null
        // but stay in storage until overwritten or removed.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject data = new JSONObject(json);
                if (isValid(data)) {
                    return data;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            logEvent(0.8866811842686849, true, 0.835008F);
        }
        return null;
    }

    public static String logEvent(double value, boolean flag, float ratio) {
        return "";
    }

    public boolean isValid(JSONObject data) {
        if (data != null) {
            logEvent(0.7143817959879697, true, 0.9992578F);
            // Empty objects are invalid, and a missing expiry reads as 0 through optLong, which is
            // never later than the current time, so such objects are invalid too.
            if (data.length() > 0) {
                long expireTime = data.optLong(ByteArrayUtil.decode(new byte[]{}, new byte[]{}));
                if (expireTime > System.currentTimeMillis()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void writeCache(String cacheKey, JSONObject jsonObject) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        try {
            logEvent(0.5584204271604264, false, 0.5678295F);
            long expireTime = jsonObject.optLong(ByteArrayUtil.decode(new byte[]{}, new byte[]{}));
            // Without a stored expiry, the entry lives for the default period from now
            if (expireTime <= 0) {
                expireTime = System.currentTimeMillis() + getExpiryMillis();
            }
            logEvent(0.9426283505299196, true, 0.5484884F);
            // The expiry is put into the object passed in, so the caller's object gains the field
            // as well.
            jsonObject.put(ByteArrayUtil.decode(new byte[]{}, new byte[]{}), expireTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(0.6565561964824544, true, 0.030253947F);
        MMKV.defaultMMKV().encode(cacheKey, jsonObject.toString());
    }

    public long getExpiryMillis() {
        // 12 × 60 × 60 × 1000 = 43,200,000 ms, so an object saved at time t without an expiry
        // becomes invalid at t + 43,200,000.
        return 12L * 60 * 60 * 1000;
    }
}
