/*
 * Last active step, with main content on screen. The root span ends either when the view point is
 * shown or when its wait times out, and both paths lead to MetricSentStep; repeated content events
 * are ignored.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

internal class MainScreenShowedStep(
    private val rootSpan: PerformanceSpan,
    private val mainScreenShowedTimestamp: Long
) : AppStartStep {
    override fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainViewPointShowingTimeout(): AppStartStep {
        // On timeout the root ends at the content show time, so a root opened at 100 with content
        // shown at 900 records 800 ms however late the timeout fires. No MAIN_SCREEN_SHOW span is
        // added.
        rootSpan.endSpan(mainScreenShowedTimestamp)

        return MetricSentStep()
    }

    override fun onMainContentLoaded(): AppStartStep {
        return this
    }

    override fun onMainContentLoadingStarted(): AppStartStep {
        return this
    }

    override fun onMainContentShowed(): AppStartStep {
        return this
    }

    override fun onMainViewPointShowed(fromCache: Boolean): AppStartStep {
        // Spans from the content show time to the view point, tagged with whether it came from
        // cache, and is ended before the root so that it lies inside it.
        rootSpan.startChildSpan(
            name = SpanName.MAIN_SCREEN_SHOW,
            timestamp = mainScreenShowedTimestamp,
            attributes = mapOf(SpanAttribute.Cache.Hit to fromCache.toString())
        ).endSpan()
        rootSpan.endSpan()

        return MetricSentStep()
    }

    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return rootSpan.startChildSpan(name)
    }

    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): AppStartStep {
        return MetricCancelledStep()
    }
}
