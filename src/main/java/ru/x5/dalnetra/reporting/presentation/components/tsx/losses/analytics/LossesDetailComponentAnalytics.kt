/*
 * Sends analytics events for the losses detail screen: content readiness, sort, back, refresh and
 * paging clicks, and reaching the end of the list. Lifecycle events come from a delegated
 * ComponentLifecycleAnalytics built on the same analytics and screen. Every method here tags its
 * event with that screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi

class LossesDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Both event builders are created once per instance and reused for every event this instance
     * sends.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * Sends a sort click named after the field's enum constant, and attaches the chosen order's
     * enum name as the "order" attribute.
     */
    fun clickSort(parameter: LossesOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            }
        )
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

    /**
     * Reaching the end of the list is sent as a fragment event rather than a widget click.
     */
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }
}
