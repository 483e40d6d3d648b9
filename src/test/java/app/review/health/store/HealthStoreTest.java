/*
 * Tests HealthStore, a singleton whose static instance the tests null out to act like a fresh
 * start. Reading through a new instance shows what was stored, not what was held in memory. Work
 * handed to ThreadExecutor is waited for with drain(). After that, the LiveData flags on
 * HealthEventNotifier show whether listeners were told. Medals are a list of eight whose progress
 * and target fields are compared as whole lists.
 */
package app.review.health.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.walk.core.event.HealthEventNotifier;
import lib.core.common.util.thread.ThreadExecutor;
import testing.Backend;
import vch.qqf.walk.model.HealthInfo;
import vch.qqf.walk.model.MedalModel;
import vch.qqf.walk.model.SportModel;

@RunWith(RobolectricTestRunner.class)
public class HealthStoreTest {
    /**
     * One day in milliseconds, used to move timestamps back whole days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private HealthStore store;

    @Before
    public void newStore() {
        HealthStore.instance = null; // the store as on a fresh start (storage is new for each test)
        store = HealthStore.getInstance();
    }

    /** Waits until the background work handed in so far has run and its news reached the main thread. */
    private static void drain() {
        CountDownLatch done = new CountDownLatch(1);
        ThreadExecutor.execute(done::countDown);
        // Waiting through Backend.await also idles the main looper, which is how values posted to
        // the main thread get delivered before the asserts.
        Backend.await(() -> done.getCount() == 0);
    }

    /**
     * Saves a new HealthInfo with only sportTarget set; every other field keeps its default.
     */
    private void target(int sportTarget) {
        HealthInfo info = new HealthInfo();
        info.sportTarget = sportTarget;
        store.saveHealthInfo(info);
    }

    /**
     * Projects one int field of every medal in store order, so a whole list can be checked in one
     * assert.
     */
    private List<Integer> medals(ToIntFunction<MedalModel> field) {
        List<Integer> values = new ArrayList<>();
        for (MedalModel medal : store.getMedals()) {
            values.add(field.applyAsInt(medal));
        }
        return values;
    }

    @Test
    public void healthInfoIsSavedAndReadBack() {
        assertEquals(0, store.getHealthInfo().sportTarget);
        target(3);
        // Dropping the instance proves the target of 3 was stored, not just cached.
        HealthStore.instance = null;
        assertEquals(3, HealthStore.getInstance().getHealthInfo().sportTarget);
    }

    @Test
    public void sportRecordsMergeWithTheLastOneOrAreAppended() {
        // The flag is cleared first, so a TRUE afterwards can only come from these addSport calls.
        HealthEventNotifier.getInstance().sportsLiveData.setValue(null);
        long now = System.currentTimeMillis();
        // Same type and day merge into the last record: 100 and 50 make 150. A new type starts a
        // record (30). A type-2 record two days back is appended on its own (20), giving three
        // records.
        store.addSport(new SportModel(1, now, 100));
        store.addSport(new SportModel(1, now, 50));
        store.addSport(new SportModel(2, now, 30));
        store.addSport(new SportModel(2, now - 2 * DAY, 20));
        drain();
        assertEquals(Boolean.TRUE, HealthEventNotifier.getInstance().sportsLiveData.getValue());
        HealthStore.instance = null;
        List<SportModel> sports = HealthStore.getInstance().getSports();
        assertEquals(3, sports.size());
        assertEquals(150, sports.get(0).steps);
        assertEquals(30, sports.get(1).steps);
        assertEquals(20, sports.get(2).steps);
    }

    @Test
    public void initMedalsWritesTheDefaultsOnceUnderTheModesKeys() {
        store.initMedals();
        drain();
        // The non-v2 defaults are eight medals whose last uses the selector_medal_lv8 resource.
        assertEquals(8, store.getMedals().size());
        assertEquals("selector_medal_lv8", store.getMedals().get(7).resName);

        HealthStore.instance = null;
        store = HealthStore.getInstance();
        // In V2 mode the defaults use the v2 resource names and are stored apart from the plain
        // ones.
        store.setV2Mode(true);
        store.initMedals();
        drain();
        assertEquals("selector_medal_v2_lv1", store.getMedals().get(0).resName);
        store.saveMedals(store.getMedals().subList(0, 2));
        // Once medals exist under the V2 key, initMedals leaves the two saved ones alone instead
        // of writing the defaults again.
        store.initMedals();
        drain();
        HealthStore.instance = null;
        HealthStore.getInstance().setV2Mode(true);
        assertEquals(2, HealthStore.getInstance().getMedals().size());
        HealthStore.instance = null;
        // A new instance without V2 mode still reads the original plain list, starting at
        // selector_medal_lv1.
        assertEquals("selector_medal_lv1", HealthStore.getInstance().getMedals().get(0).resName);
    }

    @Test
    public void medalsFollowTheStepsByType() {
        target(2);
        store.initMedals();
        drain();
        HealthEventNotifier.getInstance().medalsLiveData.setValue(null);
        // 60000 steps: progress 1, below the target of 2; type 0 is lit, type 1 takes its target.
        store.updateMedalsAsync(60000);
        drain();
        assertEquals(Boolean.TRUE, HealthEventNotifier.getInstance().medalsLiveData.getValue());
        assertEquals(List.of(1, 1, 1, 1, 0, 0, 0, 0), medals(m -> m.progress));
        assertEquals(List.of(1, 4, 6, 8, 7, 30, 100, 365), medals(m -> m.target));
        // Reaching the target counts the day for types 2 and 3, once a day.
        store.updateMedalsAsync(100000);
        store.updateMedalsAsync(200000);
        drain();
        assertEquals(List.of(1, 4, 4, 4, 1, 1, 1, 1), medals(m -> m.progress));
        assertTrue(store.getMedals().get(1).isAchieve());

        // A streak grows only from the previous day; type 2 counts days with gaps too.
        MedalModel week = store.getMedals().get(4);
        MedalModel days = store.getMedals().get(6);
        week.lastAchieveTime = System.currentTimeMillis() - DAY;
        days.lastAchieveTime = week.lastAchieveTime - DAY;
        store.updateMedalsAsync(100000);
        drain();
        // From yesterday the streak grows to 2. days also reaches 2 although its last day was two
        // days back.
        assertEquals(2, week.progress);
        assertEquals(2, days.progress);
        week.lastAchieveTime -= 2 * DAY; // missed a day: the streak starts again
        store.updateMedalsAsync(100000);
        drain();
        // After the gap the streak restarts at 1. The reload then shows index 6 kept its 2.
        assertEquals(1, week.progress);
        HealthStore.instance = null;
        store = HealthStore.getInstance();
        assertEquals(List.of(1, 4, 2, 2, 1, 1, 2, 1), medals(m -> m.progress));
    }

    @Test
    public void negativeStepsOrNoTargetChangeNothing() {
        store.initMedals();
        drain();
        // With no target saved, 100000 steps count for nothing. With a target, -1 steps are
        // ignored, so all eight progress values stay 0.
        store.updateMedalsAsync(100000);
        target(2);
        store.updateMedalsAsync(-1);
        drain();
        assertEquals(List.of(0, 0, 0, 0, 0, 0, 0, 0), medals(m -> m.progress));
    }
}
