/*
 * Turns the Application's activity and component callbacks into process-level lifecycle events and
 * broadcasts them to observers through a LifecycleRegistry. Counts of started and resumed
 * activities decide when the foreground, background, active and inactive events fire. After each
 * entry to the foreground, the next resume arms a one-shot PreDraw listener that reports the first
 * frame. Each new subscriber receives a replay of onAppCreate and the previous exit reason, which
 * is read once during construction.
 */
package ru.x5.dalnetra.platform.core.applifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver

/** Подписка на app-level жизненный цикл с replay — см. [AppLifecycleObserver]. */
class AppLifecycle(context: Context) {
    /**
     * On each subscribe the registry adds the observer and then calls replay for it, so a late
     * subscriber still receives onAppCreate.
     */
    internal val registry = LifecycleRegistry(::replay)

    // Причина предыдущего завершения процесса — читается однократно при создании.
    private val previousExitReason = readPreviousExitReason(context)

    // Трекинг активити: счётчики меняются только из колбэков лайфсайкла (main thread), поэтому не volatile.
    @Volatile
    private var currentActivity: Activity? = null
    /**
     * The count covers activities between onStarted and onStopped. For example, A starts (1), B
     * starts on top (2), then A stops (1): no background event fires because the count never
     * reached 0.
     */
    private var startedCount = 0
    private var resumedCount = 0
    /**
     * Set when the app enters the foreground and consumed by the next resume, so each foreground
     * session arms at most one first-frame listener.
     */
    private var framePending = false
    private var inForeground = false

    internal var firstFrameHappened = false
    /**
     * Makes onUiCreated fire only for the first activity created during the lifetime of this
     * instance.
     */
    private var uiCreatedHappened = false

    init {
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
                if (!uiCreatedHappened) {
                    uiCreatedHappened = true
                    registry.dispatch { it.onUiCreated() }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedCount == 1 && !inForeground) {
                    inForeground = true
                    framePending = true
                    registry.dispatch { it.onForeground() }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                resumedCount++
                if (resumedCount == 1) registry.dispatch { it.onActive() }
                // This runs on every resume but returns at once unless a foreground entry left
                // framePending set.
                armFirstFrame(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                resumedCount--
                if (resumedCount == 0) registry.dispatch { it.onInactive() }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0 && !activity.isChangingConfigurations) {
                    inForeground = false
                    framePending = false
                    registry.dispatch { it.onBackground() }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity === activity) currentActivity = null
                // onUiDestroyed fires only for a finishing activity when no activity is still
                // started.
                if (activity.isFinishing && startedCount == 0) registry.dispatch { it.onUiDestroyed() }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
        application.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onTrimMemory(level: Int) {
                // Only observers that implement AndroidLifecycleObserver receive this. The safe
                // cast turns the call into a no-op for all others.
                registry.dispatch { (it as? AndroidLifecycleObserver)?.onTrimMemory(level) }
            }

            override fun onLowMemory() {
                registry.dispatch { (it as? AppMobileLifecycleObserver)?.onLowMemory() }
            }

            override fun onConfigurationChanged(newConfig: Configuration) {
                registry.dispatch { it.onConfigurationChanged() }
            }
        })
    }

    /** Подписка с replay-семантикой; обсервер должен быть long-lived. */
    fun subscribe(observer: AppLifecycleObserver) = registry.subscribe(observer)

    /** Отписка; отсутствующий обсервер игнорируется. */
    fun unsubscribe(observer: AppLifecycleObserver) = registry.unsubscribe(observer)

    /**
     * Вызывать на первом реально отрисованном экране. Вызывает Activity.reportFullyDrawn()
     * (API 29+) и диспатчит onFullyDrawn.
     */
    fun markFullyDrawn() {
        // reportFullyDrawn is called only on API 29+ and only when an activity is current.
        // onFullyDrawn is dispatched in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            currentActivity?.reportFullyDrawn()
        }
        registry.dispatch { (it as? AndroidLifecycleObserver)?.onFullyDrawn() }
    }

    /** Replay для подписчика: onAppCreate и причина предыдущего завершения процесса. */
    internal fun replay(observer: AppLifecycleObserver) {
        observer.onAppCreate()
        // The exit reason is replayed only when one was read and only to AndroidLifecycleObserver
        // implementations.
        previousExitReason?.let { (observer as? AndroidLifecycleObserver)?.onPreviousAppExit(it) }
    }

    // First frame: следующий PreDraw после onResumed.
    private fun armFirstFrame(activity: Activity) {
        if (!framePending) return
        val decor = activity.window.decorView
        // The flag is cleared before the listener is added, so another resume in the same session
        // cannot stack a second listener.
        framePending = false
        decor.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so it fires once. Returning true lets the frame draw
                // normally.
                decor.viewTreeObserver.removeOnPreDrawListener(this)
                firstFrameHappened = true
                registry.dispatch { it.onFirstFrame() }
                return true
            }
        })
    }

    private companion object {
        /**
         * Причина предыдущего завершения процесса (API 30+).
         * Недоступно/ошибка → null.
         */
        fun readPreviousExitReason(context: Context): String? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
            return try {
                val manager = context.getSystemService(ActivityManager::class.java) ?: return null
                // Passing pid 0 with a limit of 1 requests only the most recent exit record for
                // this package. An empty history yields null.
                val exit = manager.getHistoricalProcessExitReasons(context.packageName, 0, 1)
                    .firstOrNull() ?: return null
                when (exit.reason) {
                    ApplicationExitInfo.REASON_ANR -> "anr"
                    ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash"
                    ApplicationExitInfo.REASON_SIGNALED -> "signal"
                    ApplicationExitInfo.REASON_LOW_MEMORY, 13 -> "lmk"
                    ApplicationExitInfo.REASON_USER_REQUESTED, ApplicationExitInfo.REASON_USER_STOPPED -> "user"
                    else -> "other"
                }
            } catch (_: Exception) {
                // Any failure while querying exit history yields null, and no exit reason is
                // replayed.
                null
            }
        }
    }
}
