/*
 * Sends analytics events for the bakery detail screen, each tagged with the screen given at
 * construction. Content-ready and click events are built with FragmentEvents and WidgetEvents and
 * sent straight through Analytics. The lifecycle callbacks of ComponentLifecycleAnalyticEvents are
 * not handled here: each is passed one-to-one to a ComponentLifecycleAnalytics built from the same
 * analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi

internal class BakeryDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents {

    /**
     * Built from the same analytics and screen as this class, so lifecycle events and click events
     * report the same screen.
     */
    private val lifecycleAnalytics = ComponentLifecycleAnalytics(
        analytics,
        screen
    )

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The name of the sort field becomes the id of the SortClick button, and the name of the order
     * is added as the "order" parameter, so renaming either value changes what is reported.
     */
    fun clickSort(parameterName: BakeryOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.SortClick(parameterName.name),
                {
                    set("order", order.name)
                }
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    override fun close() {
        lifecycleAnalytics.close()
    }

    override fun contentFocused() {
        lifecycleAnalytics.contentFocused()
    }

    override fun contentInvisible() {
        lifecycleAnalytics.contentInvisible()
    }

    override fun contentUnfocused() {
        lifecycleAnalytics.contentUnfocused()
    }

    override fun contentVisible() {
        lifecycleAnalytics.contentVisible()
    }

    override fun open() {
        lifecycleAnalytics.open()
    }
}
