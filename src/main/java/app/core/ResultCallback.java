package app.core;

import host.app.base.config.RemoteConfig;

public abstract class ResultCallback<T> {

    /**
     * Decides whether ConfigManager answers with the whole RemoteConfig or with the raw parameter
     * value.
     */
    public final Class<T> dataClass;

    public ResultCallback(Class<T> clazz) {
        dataClass = clazz;
    }

    public abstract void onResult(T t);

    public boolean isConfigType() {
        return dataClass == RemoteConfig.class;
    }
}
