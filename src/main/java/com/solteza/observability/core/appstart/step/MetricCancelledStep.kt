/*
 * Terminal step for a start flow that broke the expected order. Every event method returns this
 * same step and no span is started or ended, so spans left open by earlier steps are not closed
 * here.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

internal class MetricCancelledStep : AppStartStep {
    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): AppStartStep {
        return this
    }

    override fun onMainContentShowed(): AppStartStep {
        return this
    }

    override fun onMainViewPointShowed(fromCache: Boolean): AppStartStep {
        return this
    }

    /**
     * Null tells callers that no span can be attached once the metric is cancelled.
     */
    override fun startChildSpan(name: SpanName): PerformanceSpan? {
        return null
    }

    override fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep {
        return this
    }

    override fun onMainContentLoaded(): AppStartStep {
        return this
    }

    override fun onMainContentLoadingStarted(): AppStartStep {
        return this
    }

    override fun onMainViewPointShowingTimeout(): AppStartStep {
        return this
    }
}
