package vch.qqf.walk.model;

import app.walk.core.util.TimeUtil;

/** One sport record: a kind of sport, when it was done and the steps taken. */
public class SportModel {
    public int type;
    public long time;
    public int steps;

    public SportModel(int type, long time, int steps) {
        this.type = type;
        this.time = time;
        this.steps = steps;
    }

    /** Records of the same kind of sport on the same calendar day are one record. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SportModel)) {
            return false;
        }
        SportModel other = (SportModel) o;
        return type == other.type && TimeUtil.isSameDay(time, other.time);
    }

    /**
     * Hashes on type only, because equal records can differ in time; records of one type on
     * different days share a hash.
     */
    @Override
    public int hashCode() {
        return type;
    }

    /** Merges another record of the same day into this one. */
    public void update(SportModel other) {
        steps += other.steps;
        time = Math.max(time, other.time);
    }
}
