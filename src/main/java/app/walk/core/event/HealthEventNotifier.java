/*
 * Tells observers that sport records or medals changed by setting true on the matching LiveData;
 * the value carries no data, only the signal.
 */
package app.walk.core.event;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** Tells observers that the sport records or the medals changed. */
public class HealthEventNotifier {
    public static HealthEventNotifier instance = new HealthEventNotifier();
    public final MutableLiveData<Boolean> sportsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> medalsLiveData = new MutableLiveData<>();

    public static HealthEventNotifier getInstance() {
        return instance;
    }

    public void notifySportsChanged() {
        notifyChanged(sportsLiveData);
    }

    public void notifyMedalsChanged() {
        notifyChanged(medalsLiveData);
    }

    /**
     * setValue is allowed only on the main thread and delivers at once; from other threads
     * postValue hands the value to the main thread, where several posts before delivery arrive as
     * one.
     */
    private static void notifyChanged(MutableLiveData<Boolean> liveData) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(true);
        } else {
            liveData.postValue(true);
        }
    }
}
