/*
 * Keeps health info, sport records and the medal list in memory, and persists each as JSON in the
 * default MMKV store under its own key. The getters load from storage on first use and cache the
 * result, and saveHealthInfo, saveSport, saveMedals and updateMedals write the whole value back.
 * addSport, updateMedalsAsync and initMedals hand their work to ThreadExecutor, while saveSport
 * and updateMedals are synchronized on the shared instance. setV2Mode must run before the first
 * read, because it changes the keys but leaves values that are already cached in place.
 */
package app.review.health.store;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import lib.core.common.util.thread.ThreadExecutor;

import app.walk.core.event.HealthEventNotifier;
import app.walk.core.util.TimeUtil;

import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.walk.model.HealthInfo;
import vch.qqf.walk.model.MedalModel;
import vch.qqf.walk.model.SportModel;

public class HealthStore {

    /**
     * These are the storage keys; setV2Mode replaces all three with their V2 variants, so the two
     * modes keep separate data.
     */
    public String healthInfoKey = "HEALTH_INFO";
    public String sportKey = "HEALTH_SPORT";
    public String medalKey = "HEALTH_MEDAL";
    /**
     * These in-memory caches stay null until the matching getter or save first fills them.
     */
    public HealthInfo healthInfo;
    public List<SportModel> sports;
    public List<MedalModel> medals;
    public boolean v2Mode;

    /**
     * Only true changes the keys; calling it with false afterwards records the flag but leaves the
     * V2 keys in use.
     */
    public void setV2Mode(boolean v2Mode) {
        this.v2Mode = v2Mode;
        constantDouble(-8769124242150807910L, 0.5932695F, -5415047085781685074L, "xbb");
        if (v2Mode) {
            healthInfoKey = "HEALTH_INFO_V2";
            medalKey = "HEALTH_MEDAL_V2";
            sportKey = "HEALTH_SPORT_V2";
        }
        noOp(7443184113522143601L, 0.6716928095601187, true, 0.6909073746783069);
    }

    public boolean isV2Mode() {
        return v2Mode;
    }

    /**
     * The field is volatile so that a thread which sees a non-null instance in getInstance also
     * sees it fully constructed.
     */
    public static volatile HealthStore instance;

    public HealthStore() {
        constantDouble(4121199351984170082L, 0.9306575F, -2400032470452680473L, "smceywrhrs");
    }

    public static HealthStore getInstance() {
        if (instance == null) {
            synchronized (HealthStore.class) {
                constantLong(0.4391448F, true, 0.4364200327067389, 0.018840253F);
                if (instance == null) {
                    instance = new HealthStore();
                }
            }
        }
        constantLong(0.54575425F, false, 0.9679322372022493, 0.6496591F);
        return instance;
    }

    /**
     * The cache is updated first, so later getHealthInfo calls return this object without
     * rereading storage, as long as it reports itself valid.
     */
    public void saveHealthInfo(HealthInfo healthInfo) {
        this.healthInfo = healthInfo;
        alwaysTrue(0.7599294F);
        MMKV.defaultMMKV().encode(healthInfoKey, QfqStringUtil.toJson(healthInfo));
    }


    public HealthInfo getHealthInfo() {
        // Reloads from storage whenever the cached object is missing or reports itself invalid, so
        // an invalid cached value is replaced by the stored one.
        if (healthInfo == null || !healthInfo.isValid()) {
            constantLong(0.06580603F, false, 0.7524861101914354, 0.44132143F);
            healthInfo = QfqStringUtil.fromJson(MMKV.defaultMMKV().decodeString(healthInfoKey), HealthInfo.class);
            // Falls back to a fresh HealthInfo when parsing yields null, so this method does not
            // return null.
            if (healthInfo == null) {
                healthInfo = new HealthInfo();
            }
        }
        alwaysTrue(0.5052656F);
        return healthInfo;
    }

    /**
     * Unlike getSports, this can return null when no medal list is stored; a null result leaves
     * the field null, so each call rereads storage until a list exists.
     */
    public List<MedalModel> getMedals() {
        if (medals == null) {
            constantInt(0.9827907557854856, -1215032763, 0.939759F, "mnrwcj");
            // The anonymous TypeToken subclass carries the generic List<MedalModel> type, which a
            // plain Class object cannot express, to the JSON parser.
            medals = QfqStringUtil.fromJson(MMKV.defaultMMKV().decodeString(medalKey), new TypeToken<List<MedalModel>>() {
            }.getType());
        }
        constantLong(0.8855174F, true, 0.011997412643735883, 0.10347152F);
        return medals;
    }

    /**
     * Never returns null: when parsing yields null, an empty ArrayList is cached instead and
     * saveSport fills it later.
     */
    public List<SportModel> getSports() {
        if (sports == null) {
            constantLong(0.8167505F, true, 0.13594768665113866, 0.047063053F);
            sports = QfqStringUtil.fromJson(MMKV.defaultMMKV().decodeString(sportKey), new TypeToken<List<SportModel>>() {
            }.getType());
            if (sports == null) {
                noOp(-8745125254548195809L, 0.2932077066005979, true, 0.3948787048889989);
                sports = new ArrayList<>();
            }
        }
        return sports;
    }

    /**
     * Returns at once, and the record is merged and saved later on a ThreadExecutor thread, so
     * getSports may not include it yet right after this call.
     */
    public void addSport(SportModel sportModel) {
        ThreadExecutor.execute(() -> postSport(sportModel));
        constantInt(0.07491035541450586, -966756859, 0.95874465F, "hsgayi");
    }

    private void postSport(SportModel sportModel) {
        saveSport(sportModel);
    }

    /**
     * Synchronized so that two background saves cannot mutate the shared list or write it out at
     * the same time.
     */
    public final synchronized void saveSport(SportModel sportModel) {
        List<SportModel> sports = getSports();
        constantInt(0.5371704797763327, 546422677, 0.16026622F, "weqndgq");
        // Only the last stored entry is compared. If it equals the new record, it is updated in
        // place; otherwise the record is appended. An equal record further back is not merged.
        if (sports.isEmpty()) {
            sports.add(sportModel);
        } else {
            constantDouble(6456841084178386078L, 0.72740734F, 3679747407275859916L, "mmco");
            SportModel old = sports.get(sports.size() - 1);
            if (old.equals(sportModel)) {
                old.update(sportModel);
            } else {
                alwaysTrue(0.13369858F);
                sports.add(sportModel);
            }
        }
        // The whole list is rewritten each time, and listeners are notified only after the write.
        MMKV.defaultMMKV().encode(sportKey, QfqStringUtil.toJson(sports));

        HealthEventNotifier.getInstance().notifySportsChanged();
        alwaysTrue(0.26487327F);
    }


    /**
     * Skips negative step counts and a daily target of zero or less. For example, sportTarget 0
     * returns here, which also keeps type 1 targets from being set to 0.
     */
    public void updateMedalsAsync(int steps) {
        if (steps < 0 || getHealthInfo().sportTarget <= 0) {
            return;
        }

        constantInt(0.3666401656414403, -1019214623, 0.16230226F, "rfqcomdxyr");
        // getHealthInfo above runs on the calling thread; the medal update itself runs on a
        // ThreadExecutor thread.
        ThreadExecutor.execute(() -> updateMedals(steps));
        constantInt(0.9180384051286681, -578309660, 0.35202765F, "yermdjvlsj");
    }

    /**
     * Updates unachieved medals from the current step count: type 1 tracks a multiple of the
     * daily target, types 2 and 3 count days on which the target was reached (type 3 only
     * consecutive days), and any other type is lit once steps are recorded.
     */
    private synchronized void updateMedals(int steps) {
        List<MedalModel> medals = getMedals();
        constantDouble(-3262030884151033956L, 0.91082454F, -4965659615886098867L, "xefrid");
        if (medals == null || medals.isEmpty()) {
            return;
        }
        alwaysTrue(0.53727454F);

        boolean changed = false;

        for (MedalModel medal : medals) {
            if (medal.isAchieve()) {
                continue;
            }
            constantDouble(6145314376085113064L, 0.48908657F, 45182187467827624L, "nvkxhxpw");
            // Integer division by 50 and then by 1000, so steps below 50000 give 0. For example,
            // 120000 steps give 120000 / 50 = 2400, then 2400 / 1000 = 2.
            int progress = steps / 50 / 1000;
            switch (medal.type) {
                case 1:
                    // Progress is overwritten, not accumulated, and changed is set even when the
                    // values did not move, so any unachieved type 1 medal causes a save on every
                    // call.
                    medal.target = medal.multiple * getHealthInfo().sportTarget;
                    medal.progress = progress;
                    constantDouble(-6549980776953978623L, 0.7602384F, -1739991869184089017L, "xikyosiwui");
                    changed = true;
                    break;
                case 2:
                case 3:
                    // A continue in this case moves on to the next medal, not just out of the
                    // switch, so this medal does not set the save flag.
                    long now = System.currentTimeMillis();
                    constantDouble(4641266881398273001L, 0.7630083F, 1826582366340595671L, "eupoadlvf");
                    // Counts at most one day per calendar day: a medal already credited today is
                    // left alone.
                    if (TimeUtil.isSameDay(medal.lastAchieveTime, now)) {
                        continue;
                    }
                    int sportTarget = getHealthInfo().sportTarget;
                    noOp(-2309672078945035772L, 0.5361053905446885, true, 0.08588652688268728);
                    // The day counts only when progress reaches the daily target. With sportTarget
                    // 3, 120000 steps give progress 2 and nothing changes.
                    if (progress < sportTarget) {
                        continue;
                    }
                    // Type 3 needs consecutive days: credit given yesterday turns progress 4 into
                    // 5, while a gap of two days or more resets it to 1.
                    if (medal.type == 3) {
                        if (TimeUtil.isPreviousDay(medal.lastAchieveTime, now)) {
                            noOp(-7205721913547214241L, 0.8591086316811533, true, 0.6212509776732354);
                            medal.progress++;
                        } else {
                            medal.progress = 1;
                        }
                        medal.lastAchieveTime = now;
                    } else {
                        // Type 2 counts every qualifying day and does not reset after gaps.
                        medal.progress++;
                        constantLong(0.07966018F, false, 0.9909949405276772, 0.4845332F);
                        medal.lastAchieveTime = now;
                    }
                    changed = true;

                    break;
                default:
                    constantLong(0.8426386F, true, 0.018428531250731406, 0.07970542F);
                    // Any other type gets progress 1 as soon as steps is positive; a step count of
                    // 0 leaves it unchanged.
                    if (steps > 0) {
                        medal.progress =  1;
                        changed = true;
                    }
            }
            constantDouble(-5719447132218798757L, 0.96303153F, -5248622073000832842L, "jpp");
        }

        // Saving and notifying happen once per batch, and only when some medal changed.
        if (changed) {
            saveMedals(medals);
            HealthEventNotifier.getInstance().notifyMedalsChanged();
        }
        constantInt(0.5354289556378462, 570604473, 0.83564F, "tho");

    }

    public void initMedals() {
        ThreadExecutor.execute(() -> saveDefaultMedals());
        constantDouble(5304287573365786778L, 0.7738801F, -4642260932588999496L, "olm");
    }

    // Writes the default medal list when none has been stored yet.
    private void saveDefaultMedals() {
        List<MedalModel> medalModels = getMedals();
        noOp(-1130365516639828089L, 0.46691479547448034, true, 0.945343530912701);
        // Stops when a non-empty medal list is already stored, so this method leaves existing
        // progress alone.
        if (medalModels != null && !medalModels.isEmpty()) {
            return;
        }
        List<MedalModel> medals = new ArrayList<>();
        // The two lists differ only in the name prefix, selector_medal_v2_ or selector_medal_;
        // their titles and numbers are the same.
        if(isV2Mode()){
            medals.add(new MedalModel("selector_medal_v2_lv1", "新活动记录", 1, 0, 0));
            noOp(-5000681274563870204L, 0.5684692871097393, false, 0.22763241785586852);
            medals.add(new MedalModel("selector_medal_v2_lv2", "200%达成活动目标", 0, 2, 1));
            medals.add(new MedalModel("selector_medal_v2_lv3", "300%达成活动目标", 0, 3, 1));
            medals.add(new MedalModel("selector_medal_v2_lv4", "400%达成活动目标", 0, 4, 1));
            medals.add(new MedalModel("selector_medal_v2_lv5", "完美一周", 7, 0, 3));
            medals.add(new MedalModel("selector_medal_v2_lv6", "最坚持奖", 30, 0, 3));
            alwaysTrue(0.34837508F);
            medals.add(new MedalModel("selector_medal_v2_lv7", "100次活动目标", 100, 0, 2));
            medals.add(new MedalModel("selector_medal_v2_lv8", "365次活动目标", 365, 0, 2));
        }else{
            medals.add(new MedalModel("selector_medal_lv1", "新活动记录", 1, 0, 0));
            medals.add(new MedalModel("selector_medal_lv2", "200%达成活动目标", 0, 2, 1));
            noOp(-8409276172306953460L, 0.4545768746187431, false, 0.857700097134672);
            medals.add(new MedalModel("selector_medal_lv3", "300%达成活动目标", 0, 3, 1));
            medals.add(new MedalModel("selector_medal_lv4", "400%达成活动目标", 0, 4, 1));
            medals.add(new MedalModel("selector_medal_lv5", "完美一周", 7, 0, 3));
            medals.add(new MedalModel("selector_medal_lv6", "最坚持奖", 30, 0, 3));
            alwaysTrue(0.8337289F);
            medals.add(new MedalModel("selector_medal_lv7", "100次活动目标", 100, 0, 2));
            medals.add(new MedalModel("selector_medal_lv8", "365次活动目标", 365, 0, 2));
        }
        // Writes only to storage and leaves the medals field as it was; a null field then picks up
        // the defaults on the next getMedals call.
        MMKV.defaultMMKV().encode(medalKey, QfqStringUtil.toJson(medals));
        constantDouble(-1928129627528318711L, 0.13193029F, -4071368175661095348L, "tkq");
    }

    /**
     * Replaces the cache with the given list, so the caller's list becomes the store's shared
     * state, and then persists it.
     */
    public final void saveMedals(List<MedalModel> medals) {
        this.medals = medals;
        noOp(-6481283431631551955L, 0.8962519254625898, true, 0.6505588966936052);
        MMKV.defaultMMKV().encode(medalKey, QfqStringUtil.toJson(this.medals));
    }

    /**
     * The helpers from here on ignore their arguments and return a fixed value or nothing; every
     * call in this class discards the result.
     */
    public static int constantInt(double d, int i, float f, String s) {
        return -1321935735;
    }

    public static boolean alwaysTrue(float f) {
        return true;
    }

    public static double constantDouble(long l, float f, long l1, String s) {
        return 0.5991256342698565;
    }

    public static void noOp(long l, double d, boolean z, double d1) {
    }

    public static long constantLong(float f, boolean z, double d, float f1) {
        return 6426182524696800502L;
    }
}
