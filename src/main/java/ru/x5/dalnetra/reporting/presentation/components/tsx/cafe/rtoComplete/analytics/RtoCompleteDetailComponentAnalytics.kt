/*
 * Sends analytics events for the RTO completed-orders detail screen and tags each one with the
 * screen given at construction. User actions such as sort, back, refresh, paging and applying a
 * period become widget click events. Content-ready and end-of-list become fragment events.
 * Lifecycle callbacks from ComponentLifecycleAnalyticEvents are forwarded unchanged to a
 * ComponentLifecycleAnalytics built from the same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi

class RtoCompleteDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents {

    private val delegate = ComponentLifecycleAnalytics(analytics, screen)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    fun clickSort(parameter: RtoCompleteOrderFieldUi, order: UISortOrder) {
        // The field's name labels the SortClick button, and the chosen order's name is added to
        // the event under the key order.
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.SortClick(parameter.name)) {
            set("order", order.name)
        })
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Paging))
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

    fun applyPeriod() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()))
    }

    /**
     * Each lifecycle override only delegates, so this class adds no lifecycle logic of its own.
     */
    override fun open() { delegate.open() }
    override fun close() { delegate.close() }
    override fun contentVisible() { delegate.contentVisible() }
    override fun contentInvisible() { delegate.contentInvisible() }
    override fun contentFocused() { delegate.contentFocused() }
    override fun contentUnfocused() { delegate.contentUnfocused() }
}
