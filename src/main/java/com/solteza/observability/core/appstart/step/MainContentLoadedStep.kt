/*
 * Step after main content has finished loading; it waits for the content to be shown, and repeated
 * loading events leave it unchanged. Component creation, app creation, view point events and
 * timeouts cancel the metric.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

internal class MainContentLoadedStep(
    private val rootSpan: PerformanceSpan,
    private val consistentTiming: ConsistentTiming
) : AppStartStep {
    override fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainViewPointShowingTimeout(): AppStartStep {
        return MetricCancelledStep()
    }

    /**
     * Repeated loading signals are ignored rather than cancelling, so duplicate callbacks do not
     * lose the measurement.
     */
    override fun onMainContentLoaded(): AppStartStep {
        return this
    }

    override fun onMainContentLoadingStarted(): AppStartStep {
        return this
    }

    /**
     * The show time is captured here because MainScreenShowedStep uses it both as the start of
     * MAIN_SCREEN_SHOW and as the root end on timeout.
     */
    override fun onMainContentShowed(): AppStartStep {
        return MainScreenShowedStep(rootSpan, consistentTiming.nowMillis())
    }

    override fun onMainViewPointShowed(fromCache: Boolean): AppStartStep {
        return MetricCancelledStep()
    }

    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return rootSpan.startChildSpan(name)
    }

    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): AppStartStep {
        return MetricCancelledStep()
    }
}
