/*
 * Step reached once onAppCreate has recorded the root span. It logs component creations as timed
 * child spans and moves on to main-content loading; any other event cancels the metric.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

internal class AppCreatedStep(
    private val rootSpan: PerformanceSpan,
    private val consistentTiming: ConsistentTiming
) : AppStartStep {
    override fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep {
        // The child span opens at the component's own start time and closes at the current
        // consistent time, so a component started at 1000 and recorded at 1250 gives a 250 ms
        // span. The step returns itself, so several components can be logged in a row.
        rootSpan.startChildSpan(
            name = SpanName.COMPONENT_CREATE,
            timestamp = startTimestamp,
            attributes = mapOf(SpanAttribute.Component.Name to name)
        ).endSpan(
            timestamp = consistentTiming.nowMillis()
        )

        return this
    }

    /**
     * Opens the MAIN_CONTENT_LOAD span now and hands it, with the root span, to the next step,
     * which ends it when loading finishes.
     */
    override fun onMainContentLoadingStarted(): AppStartStep {
        return MainContentLoadingStep(
            rootSpan = rootSpan,
            mainContentLoadingSpan = rootSpan.startChildSpan(SpanName.MAIN_CONTENT_LOAD),
            consistentTiming = consistentTiming
        )
    }

    override fun onMainContentLoaded(): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainViewPointShowingTimeout(): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): AppStartStep {
        return MetricCancelledStep()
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
}
