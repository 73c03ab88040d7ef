/*
 * Holds the current start state in an atomic reference, beginning with a cold start, and turns
 * each tracker event into an atomic swap of that reference for whatever the state's handler
 * returns. The handlers decide transitions, such as the cold state giving way to the not-typical
 * one. Showing main content also arms a timer whose callback later sends a view point timeout
 * through the same path. An optional visibility monitor feeds hide events in as well.
 */
package com.solteza.observability.core.appstart

import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.ScreenName
import com.solteza.observability.core.performance.ScreenPerformanceTracker
import com.solteza.observability.core.performance.SpanName
import com.solteza.observability.core.visibility.AppVisibilityMonitor
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

class AppStartTrackerImpl(
    screenPerformanceTracker: ScreenPerformanceTracker,
    consistentTiming: ConsistentTiming,
    private val timer: Timer,
    mainScreenName: ScreenName,
    private val mainViewPointShowTimeout: Long,
    appVisibilityMonitor: AppVisibilityMonitor?
) : AppStartTracker {
    /**
     * update retries its lambda until the compare-and-set wins, so a handler may run more than
     * once when calls race.
     */
    internal val innerSstate: AtomicRef<StartState> =
        atomic<StartState>(ColdStartState(screenPerformanceTracker, consistentTiming, mainScreenName))
    /**
     * Plain read of the current state; it takes no part in transitions.
     */
    internal val state: StartState get() = innerSstate.value

    /**
     * Uses the default visibility monitor, and a 3000 ms view point timeout unless another is
     * given.
     */
    constructor(
        screenPerformanceTracker: ScreenPerformanceTracker,
        consistentTiming: ConsistentTiming,
        timer: Timer,
        mainScreenName: ScreenName,
        mainViewPointShowTimeout: Long = 3_000L,
    ) : this(
        screenPerformanceTracker,
        consistentTiming,
        timer,
        mainScreenName,
        mainViewPointShowTimeout,
        AppVisibilityMonitor.default
    )

    /**
     * A null monitor sends no hide events, and every notification from a monitor counts as the app
     * being hidden.
     */
    init {
        appVisibilityMonitor?.addListener {
            onHidden()
        }
    }

    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>) {
        innerSstate.update {
            it.onAppCreate(timeInMillis, appStartMetrics)
        }
    }

    /**
     * isRecreated routes to onComponentRecreated, which in the cold state switches to not-typical
     * tracking.
     */
    override fun onComponentCreated(name: String, startTimestamp: Long, isRecreated: Boolean) {
        innerSstate.update {
            if (isRecreated) it.onComponentRecreated(name, startTimestamp)
            else it.onComponentCreated(name, startTimestamp)
        }
    }

    override fun onDeeplink() {
        innerSstate.update {
            it.onDeeplink()
        }
    }

    override fun onNotTypicalFlow() {
        innerSstate.update {
            it.onNotTypicalFlow()
        }
    }

    override fun onHidden() {
        innerSstate.update {
            it.onHidden()
        }
    }

    override fun onPushNotification() {
        innerSstate.update {
            it.onPushNotification()
        }
    }

    override fun onAppClosed() {
        innerSstate.update {
            it.onAppClosed()
        }
    }

    override fun onError() {
        innerSstate.update {
            it.onError()
        }
    }

    override fun onMainContentLoadingStarted() {
        innerSstate.update {
            it.onMainContentLoadingStarted()
        }
    }

    override fun onMainContentLoaded() {
        innerSstate.update {
            it.onMainContentLoaded()
        }
    }

    override fun onMainContentShowed() {
        innerSstate.update {
            it.onMainContentShowed()
        }
        // The callback acts on whatever state is current when it fires, so if tracking turned
        // not-typical meanwhile the timeout does nothing. Each call schedules another callback.
        timer.wait(mainViewPointShowTimeout) {
            innerSstate.update { state -> state.onMainViewPointShowingTimeout() }
        }
    }

    /**
     * Only reads the state, since opening a span yields no new state; returns null once tracking
     * is not typical.
     */
    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return innerSstate.value.startChildSpan(name)
    }

    override fun onMainViewPointShowed(fromCache: Boolean) {
        innerSstate.update {
            it.onMainViewPointShowed(fromCache)
        }
    }
}
