/*
 * Runs scheduler creation and decoration through optional static Converter hooks. initScheduler
 * calls the Callable directly when no init hook is set; otherwise it passes the Callable itself to
 * the hook and casts the hook's result. decorateComputationScheduler returns its input unchanged,
 * or the hook's result. Each hook field is volatile and read once into a local per call, so a
 * single call sees only one hook.
 */
package app.dortetor;

import app.rx.RxScheduler;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

import app.rx.functions.Converter;

/**
 * Intercepts Schedulers.
 */
public abstract class RxSchedulerHooks {
    /**
     * Null means initScheduler calls the Callable itself.
     */
    private static volatile Converter onInitHandler;

    private static volatile Converter onComputationHandler;

    static Object applyFunction(Converter converter, Object arg) {
        try {
            return converter.apply(arg);
        } catch (Throwable e) {
            // Checked throwables are wrapped in a RuntimeException; runtime exceptions and errors
            // are rethrown as they are.
            throw Exceptions.propagate(e);
        }
    }

    static RxScheduler applyCallableScheduler(Converter converter, Callable callable) {
        Object sch = applyFunction(converter, callable);
        if (sch == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return (RxScheduler) sch;
        }
    }

    static RxScheduler callCallableScheduler(Callable callable) {
        RxScheduler sch;
        try {
            sch = (RxScheduler) callable.call();
            if (sch == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return sch;
            }
        } catch (Throwable e) {
            // This also catches the NullPointerException thrown above, which propagate rethrows
            // unchanged.
            throw Exceptions.propagate(e);
        }
    }

    public static RxScheduler initScheduler(Callable callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Converter handler = onInitHandler;
            if (handler == null) {
                return callCallableScheduler(callable);
            } else {
                return applyCallableScheduler(handler, callable);
            }
        }
    }

    public static RxScheduler decorateComputationScheduler(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Converter handler = onComputationHandler;
            if (handler == null) {
                return scheduler;
            } else {
                return (RxScheduler) applyFunction(handler, scheduler);
            }
        }
    }
}
