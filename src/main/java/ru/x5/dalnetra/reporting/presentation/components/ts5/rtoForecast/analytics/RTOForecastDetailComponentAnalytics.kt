/*
 * Sends analytics events for the forecast detail screen, and tags every one with the same screen
 * constant. Lifecycle events come from the delegated ComponentLifecycleAnalytics, built with the
 * same analytics instance and screen. The class's own methods add content-ready, sort-click and
 * back-click events through one shared FragmentEvents builder and one shared WidgetEvents builder.
 * Sort clicks map the column to a fixed metric name and attach the direction as the order
 * attribute.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

/**
 * Shared by the lifecycle delegate and every event below, so all events from this class report one
 * screen.
 */
private val SECTION = ReportingScreen.RtoForecastDetailTS5

internal class RTOForecastDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * Sends the column's metric name as the button parameter and order.name as the attribute, so
     * renaming a SortDirection constant changes the reported value.
     */
    fun clickSort(parameterName: RtoForecastColumnsUI, order: SortDirection) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameter = parameterName.toMetricName()),
                attributes = { set("order", order.name) }
            )
        )
    }

    fun back() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick
            )
        )
    }

    /**
     * The when is an exhaustive expression, so adding a column to RtoForecastColumnsUI breaks
     * compilation here until that column gets a metric name.
     */
    private fun RtoForecastColumnsUI.toMetricName(): String {
        return when (this) {
            RtoForecastColumnsUI.Day -> "DAY_DT"
            RtoForecastColumnsUI.WeekDay -> "DAY_OF_WEEK"
            RtoForecastColumnsUI.Plan -> "TURNOVER_PLAN_PCT"
            RtoForecastColumnsUI.Rto -> "TURNOVER_FACT_RUB"
            RtoForecastColumnsUI.RtoLfl -> "TURNOVER_LFL_RUB"
            RtoForecastColumnsUI.Traffic -> "TRAFFIC_CNT"
            RtoForecastColumnsUI.TrafficLfl -> "TRAFFIC_CNT_LFL"
            RtoForecastColumnsUI.AvgCheck -> "AVERAGE_CHECK_RUB"
            RtoForecastColumnsUI.AvgCheckLfl -> "AVERAGE_CHECK_LFL_RUB"
        }
    }
}
