package app.core;

import host.platform.main.model.UserConfig;

public abstract class ResultCallback<T> {

    /**
     * Decides whether ConfigManager answers with the whole UserConfig or with the raw parameter
     * value.
     */
    public final Class<T> dataClass;

    public ResultCallback(Class<T> clazz) {
        dataClass = clazz;
    }

    public abstract void onResult(T t);

    public boolean isConfigType() {
        return dataClass == UserConfig.class;
    }
}
