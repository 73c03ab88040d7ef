/*
 * Sends analytics events for one reporting screen. The six lifecycle callbacks go unchanged to a
 * ComponentLifecycleAnalytics built from the same analytics and screen. The other methods build an
 * event with FragmentEvents or WidgetEvents and pass it straight to analytics.sendEvent. Every
 * event carries the screen given at construction, so one instance reports for one screen. No state
 * is kept beyond the three helpers, so the methods can be called in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi

class RtoDailyDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents {

    /**
     * Built from the same analytics and screen as the direct events, so lifecycle and interaction
     * events report under the same screen.
     */
    private val componentLifecycleAnalytics = ComponentLifecycleAnalytics(analytics, screen)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    override fun open() {
        componentLifecycleAnalytics.open()
    }

    override fun close() {
        componentLifecycleAnalytics.close()
    }

    override fun contentVisible() {
        componentLifecycleAnalytics.contentVisible()
    }

    override fun contentInvisible() {
        componentLifecycleAnalytics.contentInvisible()
    }

    override fun contentFocused() {
        componentLifecycleAnalytics.contentFocused()
    }

    override fun contentUnfocused() {
        componentLifecycleAnalytics.contentUnfocused()
    }

    /**
     * Unlike the lifecycle callbacks, this event is not part of the interface and is sent directly
     * through fragmentEvents.
     */
    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * Sends a click whose button is identified by the field's name, with the sort order's name
     * attached under the key "order".
     */
    fun clickSort(
        parameter: RtoDailyOrderFieldUi,
        order: UISortOrder,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            },
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.BackClick,
            ),
        )
    }

    /**
     * Paging is reported as a click on ReportingButton.Paging rather than as a scroll or fragment
     * event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Paging,
            ),
        )
    }

    /**
     * The calendar is reported as an opened bottom sheet, identified by the screen name and the
     * "CALENDAR" tag, not as a button click.
     */
    fun openCalendar() {
        analytics.sendEvent(
            fragmentEvents.opened(
                ReportingBottomSheet(
                    screen.name,
                    "CALENDAR",
                ),
            ),
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Refresh,
            ),
        )
    }

    /**
     * Reports that the list end was reached on this screen, through fragmentEvents rather than
     * widgetEvents.
     */
    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(
                screen,
            ),
        )
    }
}
