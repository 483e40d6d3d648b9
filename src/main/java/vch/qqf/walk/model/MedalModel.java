package vch.qqf.walk.model;

/** One achievement medal and the progress towards it. */
public class MedalModel {
    public String resName;
    public String title;
    public int target;
    public int multiple;
    public int type;
    public int progress;
    public long lastAchieveTime;

    /**
     * progress and lastAchieveTime start at 0, so a new medal is never achieved until progress is
     * added.
     */
    public MedalModel(String resName, String title, int target, int multiple, int type) {
        this.resName = resName;
        this.title = title;
        this.target = target;
        this.multiple = multiple;
        this.type = type;
    }

    /** A medal whose target is not set yet (0) is not achieved. */
    public boolean isAchieve() {
        return target > 0 && progress >= target;
    }
}
