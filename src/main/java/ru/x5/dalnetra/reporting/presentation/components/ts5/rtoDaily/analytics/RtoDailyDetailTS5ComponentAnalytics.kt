/*
 * Sends analytics events for the RtoDailyDetailTS5 reporting screen. Lifecycle events come from
 * delegating to ComponentLifecycleAnalytics, which is bound to the same SECTION. Each public
 * method builds one event with FragmentEvents or WidgetEvents and passes it straight to
 * analytics.sendEvent, so every event carries SECTION as its fragment.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi

/**
 * Screen key shared by the lifecycle delegate and by every event built below, so changing it moves
 * all of this screen's events together.
 */
private val SECTION = ReportingScreen.RtoDailyDetailTS5

internal class RtoDailyDetailTS5ComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(fragment = SECTION)
        )
    }

    /**
     * The widget id embeds parameter.name, and the event gets an extra "order" entry holding
     * order.name, so both the field and the direction are reported in one click event.
     */
    fun clickSort(parameter: RtoDailyTS5OrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

    /**
     * Back and refresh clicks use fixed ReportingButton widgets and carry no extra parameters.
     */
    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Refresh
            )
        )
    }
}
