/*
 * Sends click analytics for the consumables main screen through NcpAnalytics. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics, which is bound to the same analytics instance and to
 * ConsumablesScreen.Main. Each click method builds a widget-clicked event from a section, a button
 * and a single "type" attribute, then sends it at once.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesScreen
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesSection

/**
 * This is the attribute key shared by all three click events. For categories it holds the caller's
 * value; for navigation buttons it holds a fixed constant.
 */
private const val ATTRIBUTE_TYPE = "type"

private val SCREEN = ConsumablesScreen.Main

class MainComponentAnalytics(
    private val analytics: NcpAnalytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    /**
     * A single WidgetEvents instance builds every event sent by this class.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * The type is passed through unchanged. For example, categoryItemClick("A") sends a
     * Categories/Category click with type=A.
     */
    fun categoryItemClick(
        type: String,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = ConsumablesSection.Categories,
                widget = ConsumablesButton.Category,
            ) {
                set(ATTRIBUTE_TYPE, type)
            }
        )
    }

    /**
     * ordersClick and infoCenterClick both report the Navigation button. They differ only in
     * section and in their fixed type value.
     */
    fun ordersClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = ConsumablesSection.Requests,
                widget = ConsumablesButton.Navigation,
            ) {
                set(ATTRIBUTE_TYPE, "MY_REQUESTS")
            }
        )
    }

    fun infoCenterClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = ConsumablesSection.Info,
                widget = ConsumablesButton.Navigation,
            ) {
                set(ATTRIBUTE_TYPE, "INFOCENTER")
            }
        )
    }
}
