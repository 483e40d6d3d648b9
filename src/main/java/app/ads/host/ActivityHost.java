package app.ads.host;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Activity 宿主接口
 * <p>
 * 定义广告系统与宿主 Activity 之间的通信契约。
 */
public interface ActivityHost {

    /**
     * 获取当前 Activity
     */
    Activity getCurrentActivity();

    /**
     * 通知宿主事件
     *
     * @param event    事件类型标识
     * @param intParam 整型参数
     */
    void notifyEvent(String event, int intParam);

    /**
     * 获取所属 Fragment
     */
    Fragment getFragment();
}
