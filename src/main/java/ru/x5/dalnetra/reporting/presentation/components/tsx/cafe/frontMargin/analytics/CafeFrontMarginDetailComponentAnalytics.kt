/*
 * Sends analytics events for the cafe front-margin detail screen. Lifecycle events are delegated
 * to ComponentLifecycleAnalytics, which is built from the same analytics and screen. Each method
 * here builds one event and passes it straight to analytics.sendEvent: a fragment event for
 * content ready or end of list, or a widget click event tagged with the screen. No call order is
 * required, and each call sends exactly one event.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI

/**
 * Delegating to ComponentLifecycleAnalytics makes lifecycle events report to the same screen as
 * the explicit events below.
 */
class CafeFrontMarginDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    screen,
) {
    /**
     * Both event builders are created once per instance and reused by every method.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() = analytics.sendEvent(fragmentEvents.contentReady(screen))
    /**
     * The widget carries the sort column's name, and the direction's name is attached under the
     * key order, so one click records both the column and the direction.
     */
    fun clickSort(parameter: CafeFrontMarginOrderFieldUI, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() = analytics.sendEvent(
        widgetEvents.clicked(
            fragment = screen,
            widget = ReportingButton.BackClick
        )
    )

    fun refresh() = analytics.sendEvent(
        widgetEvents.clicked(
            fragment = screen,
            widget = ReportingButton.Refresh
        )
    )

    /**
     * Paging is recorded as a click on the Paging widget, not as a fragment event like
     * trackEndList.
     */
    fun pagingScroll() = analytics.sendEvent(
        widgetEvents.clicked(
            fragment = screen,
            widget = ReportingButton.Paging
        )
    )

    fun trackEndList() = analytics.sendEvent(
        fragmentEvents.reachedEndList(
            fragment = screen,
        )
    )

    /**
     * With the default null, set still receives the key period, just with a null value; otherwise
     * the value is the selected item's startDt.
     */
    fun applyPeriod(selectedPeriod: CalendarItemUi? = null) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.ApplyPeriod()
            ) {
                set("period", selectedPeriod?.startDt)
            }
        )
    }
}
