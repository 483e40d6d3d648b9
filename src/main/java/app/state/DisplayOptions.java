/*
 * A mutable pair of display flags, enabled by default and not visible; both setters return this so
 * calls can be chained.
 */
package app.state;

public class DisplayOptions {

    public boolean enabled = true;
    public boolean visible = false;

    public boolean getEnabled() {
        return enabled;
    }

    public DisplayOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public DisplayOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean getVisible() {
        return visible;
    }

}
