/*
 * Sends analytics events for the expiring-products detail screen, each tagged with the screen
 * given at construction. Screen-level events (content ready, end of list reached) are built with
 * FragmentEvents. User actions (sort, back, refresh, paging) are sent as WidgetEvents clicks with
 * a ReportingButton. Lifecycle callbacks required by ComponentLifecycleAnalyticEvents are passed
 * unchanged to a ComponentLifecycleAnalytics delegate. That delegate is built from the same
 * analytics and screen, so its events and the ones sent here share one screen tag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI

class ExpiresProductsDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents {

    private val delegate = ComponentLifecycleAnalytics(analytics, screen)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The field's enum name becomes the SortClick identifier, and the order's enum name is added
     * as the "order" parameter. So a field named X sorted in order Y sends SortClick("X") with
     * order="Y".
     */
    fun clickSort(parameter: ExpiresProductsOrderFieldUI, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.SortClick(parameter.name),
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen, ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen, ReportingButton.Refresh
            )
        )
    }

    /**
     * Paging is reported as a widget click on ReportingButton.Paging, not as a fragment event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen, ReportingButton.Paging
            )
        )
    }

    /**
     * Unlike pagingScroll, this sends the fragment-level end-of-list event rather than a widget
     * click.
     */
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

    /**
     * Each lifecycle override forwards one-to-one; the delegate decides what, if anything, is
     * sent.
     */
    override fun close() = delegate.close()

    override fun contentFocused() = delegate.contentFocused()

    override fun contentInvisible() = delegate.contentInvisible()

    override fun contentUnfocused() = delegate.contentUnfocused()

    override fun contentVisible() = delegate.contentVisible()

    override fun open() = delegate.open()
}
