/*
 * Step while main content is loading. It holds the open MAIN_CONTENT_LOAD span, ends it on
 * onMainContentLoaded and moves to MainContentLoadedStep; any event except a repeated loading
 * start or a child span request cancels the metric.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

internal class MainContentLoadingStep(
    private val rootSpan: PerformanceSpan,
    private val mainContentLoadingSpan: PerformanceSpan,
    private val consistentTiming: ConsistentTiming
) : AppStartStep {
    override fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainViewPointShowingTimeout(): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainContentLoaded(): AppStartStep {
        // Ended with no timestamp argument, unlike the component spans; only the root span is
        // passed on, since the loading span is not needed later.
        mainContentLoadingSpan.endSpan()

        return MainContentLoadedStep(rootSpan, consistentTiming)
    }

    /**
     * A second loading start keeps the span opened first, so the measured load runs from the
     * earliest start.
     */
    override fun onMainContentLoadingStarted(): AppStartStep {
        return this
    }

    override fun onMainContentShowed(): AppStartStep {
        return MetricCancelledStep()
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
