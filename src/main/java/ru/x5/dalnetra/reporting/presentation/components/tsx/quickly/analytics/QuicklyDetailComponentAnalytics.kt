/*
 * Sends this detail screen's analytics events, each tagged with the screen passed in, through one
 * shared Analytics instance. Screen lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same analytics and screen, so they need no code here.
 * Each public method builds exactly one event, either a fragment event or a widget click, and
 * sends it at once. The class keeps no state, so calls may come in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi

class QuicklyDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Event factories are created once per instance and reused by every send below.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The button is identified by the field's name, and the chosen direction is attached as an
     * extra "order" value holding the sort order's name, so ascending and descending clicks on the
     * same column stay distinguishable.
     */
    fun clickSort(parameter: QuicklyOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.BackClick)
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.Refresh)
        )
    }

    /**
     * Paging is reported as a widget click, not as a fragment event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.Paging)
        )
    }

    /**
     * Unlike pagingScroll, this sends a fragment-level reached-end-of-list event.
     */
    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(screen)
        )
    }
}
