/*
 * Holds process-wide configuration state and routes remotely loaded config entries to shared
 * flags, the UserConfig model, or a caller's callback. fetchData2 is the entry point: it loads the
 * entry for an id through InfoLoader, then passes the JSON to applyFlagConfig when no callback is
 * given, or to parseConfig otherwise. hideFlag, set by applyFlagConfig, feeds isReviewMode
 * alongside channel checks. getChannelId2 resolves the channel id lazily and caches it.
 * getInstance gives a shared instance, though the constructor is public as well.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.hume.readapk.HumeSDK;

import org.json.JSONObject;

import app.cache.request.InfoLoader;

import platform.core.common.base.report.EventReportHelper;

import vch.qqf.common.utils.QfqSystemUtil;

import host.app.base.AppHolder;
import host.platform.main.model.UserConfig;

/**
 * 配置数据管理
 */
public class ConfigManager {

	/**
	 * Assigned in getInstance inside the lock, and volatile so the unlocked first check sees a
	 * fully built object.
	 */
	public static volatile ConfigManager instance;

	public final String TAG = ConfigManager.class.getSimpleName();

	public boolean enabled;
	/**
	 * Set from config ids 168, 169 and 172 by applyFlagConfig; when true it makes isReviewMode
	 * return true regardless of channel.
	 */
	public boolean hideFlag;
	public boolean loading;
	public boolean reportEnabled;
	/**
	 * Last parameters string received for config id 205; lastStringParam below holds the one for
	 * id 215.
	 */
	public String lastParams;
	public String lastStringParam;

	public String channelId;

	public static ConfigManager getInstance() {
		if (instance == null) {
			synchronized (ConfigManager.class) {
				if (instance == null) {
					instance = new ConfigManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Picks one of three UserConfig flags: the platform-specific flag when the reported ad
	 * platform equals the literal ignoring case, the new-strategy flag when the strategy type is
	 * 0, and the plain flag otherwise.
	 */
	public boolean shouldHideInteractionAfterSigning(UserConfig config) {
		if ("tencent".equalsIgnoreCase(EventReportHelper.getAdPlatform())) {
			return config.isGdtHideInteractionAfterSigning();
		}
		if (EventReportHelper.getStrategyType() == 0) {
			return config.isHideInteractionAfterSigningNew();
		}
		return config.isHideInteractionAfterSigning();
	}

	public ConfigManager() {
		hideFlag = false;
		enabled = true;
		loading = false;
		reportEnabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean isReportEnabled() {
		return reportEnabled;
	}

	public void setReportEnabled(boolean reportEnabled) {
		this.reportEnabled = reportEnabled;
	}

	/**
	 * True when any of the three channel values matches its literal or hideFlag is set; the first
	 * check goes through getChannelId2 and may trigger its lazy lookup.
	 */
	public boolean isReviewMode() {
		return TextUtils.equals("21000", getChannelId2())
				|| TextUtils.equals("20002", EventReportHelper.getChannelCode())
				|| TextUtils.equals("20004", EventReportHelper.getChannelCode()) || hideFlag;
	}

	public String getLastParams() {
		return lastParams;
	}

	/**
	 * Reads the channel from manifest meta-data and caches it; a value of "0" is replaced by the
	 * HumeSDK channel when that is non-empty. An empty or null result is not kept, so the lookup
	 * repeats on the next call.
	 */
	public String getChannelId2() {
		if (TextUtils.isEmpty(channelId)) {
			channelId = QfqSystemUtil.getMetaData(AppHolder.context, "UMENG_CHANNEL");
			if ("0".equals(channelId)) {
				String channelIdByHume = HumeSDK.getChannel(AppHolder.context);
				if (!TextUtils.isEmpty(channelIdByHume)) {
					channelId = channelIdByHume;
				}
			}
		}
		return channelId;
	}

	public <T> void fetchData2(int id, ResultCallback<T> callBack) {

		// Negative ids skip the load: UserConfig callbacks still get the current config, other
		// callbacks get null, and a null callback gets nothing.
		if (id < 0) {
			if (callBack != null) {
				if (callBack.isConfigType()) {
					u3d38.u348c.u348c.config.ConfigManager.requestConfig(config -> {
						callBack.onResult((T) config);
					});
				} else {
					callBack.onResult(null);
				}
			}
			return;
		}
		// Without a callback the loaded entry can only update shared flags; with one, parseConfig
		// decides what the callback receives.
		new InfoLoader().load(id, jsonObject -> {
			if (callBack == null) {
				applyFlagConfig(id, jsonObject);
			} else {
				parseConfig(id, jsonObject, callBack);
			}
		});
	}

	public final void applyFlagConfig(int configId, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// hideFlag becomes true only when parameters equals "b", and false for any other value,
		// including a missing key, since optString then yields an empty string. Other ids are
		// ignored.
		switch (configId) {
			case 168:
			case 169:
			case 172:
				hideFlag = TextUtils.equals(jsonObject.optString("parameters"), "b");
				break;
		}
	}

	public final <T> void parseConfig(int id, JSONObject jsonObject, @NonNull ResultCallback<T> callBack) {
		// UserConfig callbacks always receive the config, even when jsonObject is null or the id
		// is unknown; the JSON only patches fields for known ids first.
		if (callBack.isConfigType()) {
			u3d38.u348c.u348c.config.ConfigManager.requestConfig(config -> {
				if (jsonObject != null && config != null) {
					String value;
					switch (id) {
						case 153:
							try {
								// For id 153 the parameters value is itself a JSON string; each
								// key is applied only if present, so absent keys keep their config
								// value. A parse failure is logged and leaves the config
								// untouched.
								JSONObject valueJson = new JSONObject(jsonObject.optString("parameters"));
								if (valueJson.has("splash2Time")) {
									config.setSplash2Time(valueJson.optInt("splash2Time"));
								}
								if (valueJson.has("autoShowWithdrawDialog")) {
									config.setAutoShowWithdrawDialog(valueJson.optBoolean("autoShowWithdrawDialog", true));
								}
								if (valueJson.has("showInteractionAfterSplash")) {
									config.setShowInteractionAfterSplash(valueJson.optBoolean("showInteractionAfterSplash"));
								}
								if (valueJson.has("hideInteractionAfterSigning")) {// 签到后隐藏交互广告
									config.setHideInteractionAfterSigning(valueJson.optBoolean("hideInteractionAfterSigning"));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 142:
							config.setAutoPlayVideoTheNextDay(jsonObject.optBoolean("parameters"));
							break;
						case 143:
							config.setFragmentPackAdCode(jsonObject.optString("parameters", "reward"));
							break;
						case 152:
							// Maps "playvideo" to the reward ad code and every other value to an
							// empty string.
							config.setNewcomerAdCode((TextUtils.equals("playvideo", jsonObject.optString("parameters")) ? "answeringpackage_reward" : ""));
							break;
						case 173:
							value = jsonObject.optString("parameters");
							// Only "b" changes the config; any other value leaves the tips setting
							// as it was.
							if (TextUtils.equals(value, "b")) {
								config.setShowReceivePacketTips(false);
							}
							break;
					}
				}
				callBack.onResult((T) config);
			});
			return;
		} else if (jsonObject == null) {
			callBack.onResult(null);
			return;
		}

		// Unknown ids leave result null, so the callback receives null. Ids 223 and 224 fall back
		// to 1, and 225 to 4, when parameters is missing or not numeric; a value such as "3" is
		// coerced to 3.
		Object result = null;
		switch (id) {
			case 205:
				this.lastParams = jsonObject.optString("parameters");
				result = this.lastParams;
				break;
			case 215:
				result = jsonObject.optString("parameters");
				this.lastStringParam = (String) result;
				break;
			case 223:
			case 224:
				result = jsonObject.optInt("parameters", 1);
				break;
			case 225:
				result = jsonObject.optInt("parameters", 4);
				break;
		}
		callBack.onResult((T) result);
	}
}
