/*
 * Composite LaunchTask that runs each startup phase on every task added through addTask, in
 * registration order rather than by priority. It logs each task's duration and the phase total.
 * Each phase runs at most once per process: a static flag blocks repeats, which only log an error.
 * Phase order is not enforced here, so callers decide the sequence.
 */
package app.launch;

import android.app.Application;

import app.bootstrap.log.Logger;

import java.util.ArrayList;
import java.util.List;

public final class Launcher implements LaunchTask {

    public static final Launcher INSTANCE = new Launcher();

    /**
     * Shared static list; a task added after a phase has run misses that phase.
     */
    public static final List<LaunchTask> tasks = new ArrayList();

    public static boolean launchDoneFlag = false;
    public static boolean privacyAgreed = false;
    public static boolean initialized = false;
    public static boolean configured = false;
    public static boolean ready = false;

    public final void addTask(LaunchTask task) {
        tasks.add(task);
    }

    @Override
    public void initialize(Application application) {
        if (initialized) {
            Logger.error("Launcher", "initialize duplicated");
            return;
        }
        // Set before the loop, so a task that throws still leaves the phase marked done and the
        // remaining tasks are skipped.
        initialized = true;
        long start = System.currentTimeMillis();
        for (LaunchTask task : tasks) {
            long taskStart = System.currentTimeMillis();
            task.initialize(application);
            // Logs the task's toString and its elapsed milliseconds; for example, a task taking 12
            // ms logs "initialize <task> 12 ".
            Logger.info("Launcher", "initialize " + task + " " + (System.currentTimeMillis() - taskStart) + " ");
        }
        Logger.info("Launcher", "initialize end " + (System.currentTimeMillis() - start));
    }

    @Override
    public void privateAgree() {
        if (privacyAgreed) {
            Logger.error("Launcher", "privateAgree duplicated");
            return;
        }
        // Same once-only guard as initialize, set before any task runs.
        privacyAgreed = true;
        long start = System.currentTimeMillis();
        for (LaunchTask task : tasks) {
            long taskStart = System.currentTimeMillis();
            task.privateAgree();
            Logger.info("Launcher", "privateAgree " + task + " " + (System.currentTimeMillis() - taskStart) + " ");
        }
        Logger.info("Launcher", "privateAgree end " + (System.currentTimeMillis() - start));
    }

    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void configure() {
        if (configured) {
            Logger.error("Launcher", "configure duplicated");
            return;
        }
        // Same once-only guard as initialize, set before any task runs.
        configured = true;
        long start = System.currentTimeMillis();
        for (LaunchTask task : tasks) {
            long taskStart = System.currentTimeMillis();
            task.configure();
            Logger.info("Launcher", "configure " + task + " " + (System.currentTimeMillis() - taskStart) + " ");
        }
        Logger.info("Launcher", "configure end " + (System.currentTimeMillis() - start));
    }

    @Override
    public void launchDone() {
        if (launchDoneFlag) {
            Logger.error("Launcher", "launchDone duplicated");
            return;
        }
        // Same once-only guard as initialize, set before any task runs.
        launchDoneFlag = true;
        long start = System.currentTimeMillis();
        for (LaunchTask task : tasks) {
            long taskStart = System.currentTimeMillis();
            task.launchDone();
            Logger.info("Launcher", "launchDone " + task + " " + (System.currentTimeMillis() - taskStart) + " ");
        }
        Logger.info("Launcher", "launchDone end " + (System.currentTimeMillis() - start));
    }
}
