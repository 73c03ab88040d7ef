/*
 * Reports analytics for the request mark list screen. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics bound to the List section. Seven public click methods each map to
 * one RequestMarkListButton value through a shared private helper.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics

import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkListButton
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class RequestMarkListAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    @Suppress("JoinDeclarationAndAssignment")
    private val widgetEvents: WidgetEvents
    init {
        widgetEvents = WidgetEvents()
    }

    /**
     * Single point where list click events are built and sent, always tagged with the List
     * section. A new button needs only a RequestMarkListButton value and a one-line wrapper that
     * calls this.
     */
    private fun click(widget: RequestMarkListButton) {
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun filterClicked() {
        click(RequestMarkListButton.Filter)
    }

    fun sortClicked() {
        click(RequestMarkListButton.Sort)
    }

    fun scanClicked() {
        click(RequestMarkListButton.Scan)
    }

    fun printClicked() {
        click(RequestMarkListButton.Print)
    }

    fun writeOffClicked() {
        click(RequestMarkListButton.WriteOff)
    }

    fun goodsInfoClicked() {
        click(RequestMarkListButton.GoodsInfo)
    }

    fun searchClicked() {
        click(RequestMarkListButton.Search)
    }

}

private val SECTION = RequestMarkScreen.List
