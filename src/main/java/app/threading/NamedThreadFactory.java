/*
 * Creates threads that all carry one fixed name and wraps each task in a PriorityRunnable at the
 * default Android thread priority. The threads themselves come from
 * Executors.defaultThreadFactory.
 */
package app.threading;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.youtube.Preconditions;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String name) {
        // A null name is rejected here, in the constructor, rather than later when a thread is
        // made.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = defaultFactory.newThread(
            new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT));
        // Replaces the pool-and-number name that the default factory gives, so every thread from
        // one factory instance shows the same name.
        thread.setName(threadName);
        return thread;
    }
}
