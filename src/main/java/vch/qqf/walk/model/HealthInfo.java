package vch.qqf.walk.model;

/** The user's health info: the daily sport target. */
public class HealthInfo {
    public int sportTarget;

    /**
     * A target of zero or below, including the unset default, counts as invalid.
     */
    public boolean isValid() {
        return sportTarget > 0;
    }
}
