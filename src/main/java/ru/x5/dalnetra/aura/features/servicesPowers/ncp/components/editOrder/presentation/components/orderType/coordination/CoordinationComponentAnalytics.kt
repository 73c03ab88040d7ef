/*
 * Reports user actions on the coordination list of consumables orders to NcpAnalytics. Each public
 * method builds one click event through WidgetEvents, tagged with ConsumablesScreen.Coordination
 * and the button or card that was touched, and sends it at once. No state is kept between calls,
 * so the methods can be called in any order. Component lifecycle events come from the delegated
 * ComponentLifecycleAnalytics, which is bound to Screen.NCP.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesScreen

/**
 * Lifecycle event methods are forwarded to a ComponentLifecycleAnalytics built with the same
 * analytics sink and an empty map, so lifecycle and click events reach one sink.
 */
internal class CoordinationComponentAnalytics(
    private val analytics: NcpAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, Screen.NCP, emptyMap()) {
    private val widgetEvents = WidgetEvents()
    /**
     * Sends the new checkbox state together with the single order number; for example, ticking
     * order A-1 gives requestNumber=A-1 and checked=true.
     */
    fun checkBoxClicked(orderNumber: String, checked: Boolean) {
        analytics.sendEvent(
            widgetEvents.clicked(ConsumablesScreen.Coordination, ConsumablesButton.SelectOrder) {
                set(REQUEST_NUMBER, orderNumber)
                set(CHECKED, checked)
            },
        )
    }

    /**
     * The whole list goes under one requestNumbers key, and an empty list is still sent as an
     * event.
     */
    fun onSelectAllClick(orderNumbers: List<String>) {
        analytics.sendEvent(
            widgetEvents.clicked(ConsumablesScreen.Coordination, ConsumablesButton.SelectAllOrders) {
                addAll(
                    mapOf(REQUEST_NUMBERS to orderNumbers),
                )
            },
        )
    }

    /**
     * Has the same payload shape as onSelectAllClick, so only the UnselectAllOrders element tells
     * the two events apart.
     */
    fun onClearSelectionClick(orderNumbers: List<String>) {
        analytics.sendEvent(
            widgetEvents.clicked(ConsumablesScreen.Coordination, ConsumablesButton.UnselectAllOrders) {
                addAll(mapOf(REQUEST_NUMBERS to orderNumbers))
            },
        )
    }

    /**
     * Reports a press on the coordination button, with every order number passed in.
     */
    fun requestOrdersClicked(orderNumbers: List<String>) {
        analytics.sendEvent(
            widgetEvents.clicked(ConsumablesScreen.Coordination, ConsumablesButton.Coordination) {
                addAll(mapOf(REQUEST_NUMBERS to orderNumbers))
            },
        )
    }

    /**
     * A card tap carries only the order number, with no checked flag, and is tagged with the Order
     * card rather than a button.
     */
    fun ordersClick(orderNumber: String) {
        analytics.sendEvent(
            widgetEvents.clicked(ConsumablesScreen.Coordination, ConsumablesCard.Order) {
                set(REQUEST_NUMBER, orderNumber)
            },
        )
    }
}

/**
 * The singular key is for one-order events and the plural key is for list events, so the payload
 * shapes stay distinct.
 */
private const val REQUEST_NUMBER = "requestNumber"

private const val CHECKED = "checked"

private const val REQUEST_NUMBERS = "requestNumbers"
