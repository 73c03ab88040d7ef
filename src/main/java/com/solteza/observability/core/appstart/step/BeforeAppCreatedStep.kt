/*
 * First step of the app-start measurement. onAppCreate opens the root span for the main screen,
 * records app creation and its sub-metrics as children, and returns AppCreatedStep. Main-content
 * loading is accepted only after that, and every other event cancels the metric.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.ScreenName
import com.solteza.observability.core.performance.ScreenPerformanceTracker
import com.solteza.observability.core.performance.ScreenWarm
import com.solteza.observability.core.performance.SpanName

internal class BeforeAppCreatedStep(
    private val screenPerformanceTracker: ScreenPerformanceTracker,
    private val screenWarm: ScreenWarm,
    private val consistentTiming: ConsistentTiming,
    private val mainScreenName: ScreenName
) : AppStartStep {
    /**
     * Null until onAppCreate runs on this instance; onMainContentLoadingStarted and startChildSpan
     * both check it.
     */
    private var rootSpan: PerformanceSpan? = null

    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): AppStartStep {
        // Read before any spans are built, so APP_CREATE ends at the moment onAppCreate was
        // entered rather than after the child spans are recorded.
        val currentTiming = consistentTiming.nowMillis()

        rootSpan = screenPerformanceTracker.startSpan(
            screenName = mainScreenName,
            timeInMillis = timeInMillis,
            screenWarm = screenWarm
        )

        rootSpan!!.let {
            // Example: timeInMillis 100, one metric from 120 to 180 and currentTiming 300 give a
            // root span opened with 100 and an APP_CREATE span from 100 to 300 containing a 60 ms
            // child.
            it.startChildSpan(SpanName.APP_CREATE, timeInMillis).apply {
                appStartMetrics.forEach { metric ->
                    startChildSpan(name = metric.name, timestamp = metric.start).endSpan(metric.end)
                }

                endSpan(currentTiming)
            }
        }

        return AppCreatedStep(rootSpan = rootSpan!!, consistentTiming = consistentTiming)
    }

    override fun onMainContentLoadingStarted(): AppStartStep {
        // Loading can be tracked only once a root span exists; otherwise the metric is cancelled.
        if (rootSpan == null) return MetricCancelledStep()

        return MainContentLoadingStep(
            rootSpan = rootSpan!!,
            mainContentLoadingSpan = rootSpan!!.startChildSpan(SpanName.MAIN_CONTENT_LOAD),
            consistentTiming = consistentTiming
        )
    }

    override fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainContentLoaded(): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainViewPointShowed(fromCache: Boolean): AppStartStep {
        return MetricCancelledStep()
    }

    override fun onMainContentShowed(): AppStartStep {
        return MetricCancelledStep()
    }

    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return rootSpan?.startChildSpan(name)
    }

    override fun onMainViewPointShowingTimeout(): AppStartStep {
        return MetricCancelledStep()
    }
}
