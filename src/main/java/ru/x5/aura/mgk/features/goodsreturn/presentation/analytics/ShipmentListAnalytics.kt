/*
 * Reports analytics for the shipment list screen. Lifecycle events come from a delegated
 * ComponentLifecycleAnalytics tagged with the ShipmentList section. Each of the three click
 * methods sends a widget click event for its own button under that same section.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics

import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model.GoodsReturnScreen
import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model.ShipmentListButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Private to this file and shared by the delegate and the click events, so every event from this
 * class carries the same screen tag.
 */
private val SECTION = GoodsReturnScreen.ShipmentList

class ShipmentListAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
) {

    /**
     * This single WidgetEvents instance builds each click event the class sends.
     */
    private val widgetEvents = WidgetEvents()

    fun onSortClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ShipmentListButton.Sort))
    }

    fun onArchiveClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ShipmentListButton.Archive))
    }

    fun onCreateClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ShipmentListButton.Create))
    }
}
