/*
 * Sends analytics for the cafe losses detail screen. Each method builds one fragment event or one
 * widget click tagged with a ReportingButton for the fixed screen, then passes it to
 * analytics.sendEvent and returns its result.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi

/**
 * Lifecycle events are delegated to a ComponentLifecycleAnalytics built from the same analytics
 * and screen.
 */
class CafeLossesDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Event builders are created once per instance and reused by every call.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() =
        analytics.sendEvent(fragmentEvents.contentReady(screen))

    /**
     * The sort field's name identifies the button, and the order's name is attached under the
     * order key, so both column and direction are reported.
     */
    fun clickSort(parameter: CafeLossesOrderFieldUi, order: UISortOrder) =
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            }
        )

    fun back() =
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))

    fun refresh() =
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))

    /**
     * Paging is reported as a widget click, not as a fragment event.
     */
    fun pagingScroll() =
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Paging))

    fun trackEndList() =
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))

    fun applyPeriod() =
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()))
}
