/*
 * Terminal state for starts that left the usual path. Every event handler returns this same
 * instance, so once the tracker enters it no later event changes the state, and startChildSpan
 * always returns null.
 */
package com.solteza.observability.core.appstart

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

/**
 * It has no fields, so creating a fresh instance on each transition carries no data along.
 */
class NotTypicalStartState : StartState {
    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): StartState {
        return this
    }

    override fun onMainContentShowed(): StartState {
        return this
    }

    override fun onComponentCreated(name: String, startTimestamp: Long): StartState {
        return this
    }

    override fun onPushNotification(): StartState {
        return this
    }

    override fun onHidden(): StartState {
        return this
    }

    override fun onNotTypicalFlow(): StartState {
        return this
    }

    override fun onDeeplink(): StartState {
        return this
    }

    override fun onComponentRecreated(name: String, startTimestamp: Long): StartState {
        return this
    }

    override fun onAppClosed(): StartState {
        return this
    }

    /**
     * Callers of the tracker get null here and must cope with no span being opened.
     */
    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return null
    }

    override fun onError(): StartState {
        return this
    }

    override fun onMainViewPointShowed(fromCache: Boolean): StartState {
        return this
    }

    override fun onMainViewPointShowingTimeout(): StartState {
        return this
    }

    override fun onMainContentLoadingStarted(): StartState {
        return this
    }

    override fun onMainContentLoaded(): StartState {
        return this
    }
}
