/*
 * Tracks a normal cold start by keeping a mutable step, first a before-app-created step marked
 * cold. For each expected event it stores whatever step the current one returns and hands back
 * itself, so the outer reference keeps this same object. Any interruption (a push, hide, deeplink,
 * recreation, close, error or explicit not-typical signal) instead yields a new
 * NotTypicalStartState and drops the step.
 */
package com.solteza.observability.core.appstart

import com.solteza.observability.core.appstart.step.AppStartStep
import com.solteza.observability.core.appstart.step.BeforeAppCreatedStep
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.ScreenName
import com.solteza.observability.core.performance.ScreenPerformanceTracker
import com.solteza.observability.core.performance.ScreenWarm
import com.solteza.observability.core.performance.SpanName

class ColdStartState(
    private val screenPerformanceTracker: ScreenPerformanceTracker,
    private val consistentTiming: ConsistentTiming,
    mainScreenName: ScreenName,
) : StartState {

    /**
     * This is replaced on every forwarded event; the step objects decide what comes next, and this
     * class never inspects them.
     */
    internal var state: AppStartStep = BeforeAppCreatedStep(
        screenPerformanceTracker,
        ScreenWarm.COLD,
        consistentTiming,
        mainScreenName,
    )

    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): StartState {
        state = state.onAppCreate(timeInMillis, appStartMetrics)
        return this
    }

    override fun onMainContentShowed(): StartState {
        state = state.onMainContentShowed()
        return this
    }

    override fun onMainViewPointShowingTimeout(): StartState {
        state = state.onMainViewPointShowingTimeout()
        return this
    }

    override fun onMainContentLoadingStarted(): StartState {
        state = state.onMainContentLoadingStarted()
        return this
    }

    override fun onMainContentLoaded(): StartState {
        state = state.onMainContentLoaded()
        return this
    }

    override fun onMainViewPointShowed(fromCache: Boolean): StartState {
        state = state.onMainViewPointShowed(fromCache)
        return this
    }

    /**
     * Delegates to the current step, so whether a span opens depends on how far the start has
     * progressed.
     */
    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return state.startChildSpan(name)
    }

    override fun onComponentCreated(name: String, startTimestamp: Long): StartState {
        state = state.onComponentCreated(name, startTimestamp)
        return this
    }

    /**
     * This discards the current step, and because NotTypicalStartState never returns a different
     * state, cold tracking cannot resume.
     */
    override fun onPushNotification(): StartState {
        return NotTypicalStartState()
    }

    override fun onHidden(): StartState {
        return NotTypicalStartState()
    }

    override fun onNotTypicalFlow(): StartState {
        return NotTypicalStartState()
    }

    override fun onDeeplink(): StartState {
        return NotTypicalStartState()
    }

    /**
     * The name and timestamp are ignored; any recreation ends cold tracking.
     */
    override fun onComponentRecreated(name: String, startTimestamp: Long): StartState {
        return NotTypicalStartState()
    }

    override fun onAppClosed(): StartState {
        return NotTypicalStartState()
    }

    override fun onError(): StartState {
        return NotTypicalStartState()
    }
}
