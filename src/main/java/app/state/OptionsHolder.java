/*
 * A lazily created shared holder for one DisplayOptions. getOptions returns null until setOptions
 * has been called, and afterwards returns the stored object itself rather than a copy.
 */
package app.state;

public class OptionsHolder {

    public static OptionsHolder instance;
    public DisplayOptions options;

    public static OptionsHolder getInstance() {
        if (instance == null) {
            synchronized (OptionsHolder.class) {
                if (instance == null) {
                    instance = new OptionsHolder();
                }
            }
        }
        return instance;
    }


    public void setOptions(DisplayOptions options) {
        this.options = options;
    }

    public DisplayOptions getOptions() {
        return options;
    }
}
