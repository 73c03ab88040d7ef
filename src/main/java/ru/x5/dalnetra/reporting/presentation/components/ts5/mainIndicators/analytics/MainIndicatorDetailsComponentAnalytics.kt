/*
 * Sends analytics events for the main-indicator details screen (content ready, sort clicks and
 * back clicks), each tagged with the screen passed at construction. Lifecycle events come from a
 * delegated ComponentLifecycleAnalytics that shares the same Analytics instance and uses the
 * screen as its source.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns

/**
 * Lifecycle event methods are delegated, so this class adds only the screen-specific events below.
 */
class MainIndicatorDetailsComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = screen
) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(event = fragmentEvents.contentReady(fragment = screen))
    }

    /**
     * Sends a widget click with the column's metric name as the parameter and the direction's enum
     * name under the extra key "order"; for example, WeekSum gives parameter "WEEK_RUB".
     */
    fun clickSort(parameterName: MainIndicatorsUIColumns, order: SortDirection) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.SortClick(
                    parameter = parameterName.toMetricName(),
                )
            ) { set("order", order.name) }
        )
    }

    fun back() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.BackClick
            )
        )
    }

    /**
     * The when is exhaustive, so a new column will not compile until it gets a metric name here.
     * Sum columns map to names ending in "_RUB" and amount columns to names ending in "_AMOUNT".
     */
    private fun MainIndicatorsUIColumns.toMetricName(): String {
        return when (this) {
            MainIndicatorsUIColumns.Title -> "PRODUCT_NAME"
            MainIndicatorsUIColumns.TurnoverPart -> "TURNOVER_PART"
            MainIndicatorsUIColumns.TodaySum -> "TODAY_RUB"
            MainIndicatorsUIColumns.TodayAmount -> "TODAY_AMOUNT"
            MainIndicatorsUIColumns.WeekSum -> "WEEK_RUB"
            MainIndicatorsUIColumns.WeekAmount -> "WEEK_AMOUNT"
            MainIndicatorsUIColumns.YearSum -> "YEAR_RUB"
            MainIndicatorsUIColumns.YearAmount -> "YEAR_AMOUNT"
        }
    }
}
