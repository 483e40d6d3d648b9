/*
 * Process-wide login flag published through LiveData; setLoggedIn uses setValue on the main thread
 * and postValue elsewhere, since setValue may only be called on the main thread.
 */
package u3d38.u348c.u348c.login;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class LoginState {
    public static LoginState instance = new LoginState();
    public final MutableLiveData<Boolean> liveData;
    public LoginState() {
        liveData = new MutableLiveData<>();
    }

    public static LoginState getInstance() {
        return instance;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(isLoggedIn);
        } else {
            liveData.postValue(isLoggedIn);
        }
    }
}
