// Stand-in for Minecraft's GoalSelector (plain): runs goals by priority; a goal waits while a running goal of better or equal priority holds one of its controls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public List<class_1352> getRunningGoals() {
        List<class_1352> running = new ArrayList<>();
        for (Entry e : goals) if (e.running) running.add(e.goal);
        return running;
    }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) stop(e);
        }
        for (Entry e : goals) {
            if (e.running || blocked(e) || !e.goal.method_6264()) continue;
            for (Entry other : goals) {
                // Holders of a shared control are stopped with no canStop check, unlike Minecraft,
                // where a holder whose canStop is false keeps the control and the new goal waits.
                if (other.running && sharesControl(other, e)) stop(other);
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean blocked(Entry e) {
        for (Entry other : goals) {
            if (other != e && other.running && other.priority <= e.priority && sharesControl(other, e)) return true;
        }
        return false;
    }

    private static boolean sharesControl(Entry a, Entry b) {
        return !Collections.disjoint(a.goal.getControls(), b.goal.getControls());
    }

    private static void stop(Entry e) {
        e.running = false;
        e.goal.method_6270();
    }
}
