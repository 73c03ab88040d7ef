/*
 * Sends analytics events for the RTO forecast detail screen, each tagged with the screen constant
 * SECTION. Lifecycle events are delegated to a ComponentLifecycleAnalytics built from the same
 * Analytics instance and section. The class's own methods build either fragment events (content
 * ready, end of list) or widget click events (sort, back, paging, refresh) and pass each one
 * straight to analytics.sendEvent. Apart from the two event factories, nothing is kept between
 * calls, so the methods can be called in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXOrderField
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI

class RtoForecastDetailComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * Factory for screen-level events such as content ready and end of list.
     */
    private val fragmentEvents = FragmentEvents()
    /**
     * Factory for click events on buttons and other controls.
     */
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun clickSort(
        parameter: RtoForecastTSXOrderFieldUI,
        order: UISortOrder
    ) {
        // The sort field's name goes into the button identity, and the chosen direction goes into
        // an extra "order" attribute using the order's name. Sorting the same field ascending and
        // then descending therefore yields the same button with different attributes.
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.BackClick
            )
        )
    }

    /**
     * Paging is reported as a widget click with the Paging button, not as a fragment event, unlike
     * trackEndList.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.Paging
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.Refresh
            )
        )
    }

    /**
     * Reports reaching the end of the list as a fragment event, separate from the pagingScroll
     * click event.
     */
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(SECTION))
    }

    private fun RtoForecastTSXOrderField.toMetricName(): String {
        return when (this) {
            RtoForecastTSXOrderField.RTO_CURRENT_PERIOD -> "RTO_CURRENT_PERIOD"
            RtoForecastTSXOrderField.RTO_LAST_PERIOD -> "RTO_LAST_PERIOD"
            RtoForecastTSXOrderField.RTO_LAST_YEAR -> "RTO_LAST_YEAR"
            RtoForecastTSXOrderField.RATIO_RTO_CURRENT_PERIOD -> "RATIO_RTO_CURRENT_PERIOD"
            RtoForecastTSXOrderField.RTO_RATIO_LFL_YEAR -> "RTO_RATIO_LFL_YEAR"
            RtoForecastTSXOrderField.PENETRATION_RTO_CURRENT_PERIOD -> "PENETRATION_RTO_CURRENT_PERIOD"
            RtoForecastTSXOrderField.PENETRATION_RTO_LFL_YEAR -> "PENETRATION_RTO_LFL_YEAR"
        }
    }
}
