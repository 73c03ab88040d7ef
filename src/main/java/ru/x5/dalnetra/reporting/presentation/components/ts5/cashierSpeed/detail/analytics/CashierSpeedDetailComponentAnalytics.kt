/*
 * Builds analytics events for the cashier-speed detail screen and hands each one to the injected
 * Analytics. Each public method creates a single event through the fragment or widget event
 * factories, always tagged with the same section. Open, close, visibility and focus callbacks are
 * not built here. They are forwarded to a ComponentLifecycleAnalytics delegate created from the
 * same analytics and section. No call order is enforced by this class.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

class CashierSpeedDetailComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {
    /**
     * The same section is used for every event sent here and is also given to the lifecycle
     * delegate, so all events from this screen share one section.
     */
    private val section = ReportingScreen.CashierSpeedDetailTS5
    private val lifecycleDelegate = ComponentLifecycleAnalytics(analytics, section)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(section))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(section, widget = ReportingButton.BackClick))
    }

    /**
     * The sort widget carries the column name, and the order's enum name and the week are added as
     * extra attributes. Week defaults to null and is passed to set unchanged.
     */
    fun clickSort(parameterName: String, week: String? = null, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(section, ReportingButton.SortClick(parameterName)) {
                set("order", order.name)
                set("week", week)
            }
        )
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(section, widget = ReportingButton.Refresh))
    }
    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(section, widget = ReportingButton.Paging))
    }

    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(section)
        )
    }

    /**
     * Each lifecycle override only forwards to the delegate and adds nothing of its own.
     */
    override fun close() = lifecycleDelegate.close()
    override fun contentFocused() = lifecycleDelegate.contentFocused()
    override fun contentInvisible() = lifecycleDelegate.contentInvisible()
    override fun contentUnfocused() = lifecycleDelegate.contentUnfocused()
    override fun contentVisible() = lifecycleDelegate.contentVisible()
    override fun open() = lifecycleDelegate.open()
}
