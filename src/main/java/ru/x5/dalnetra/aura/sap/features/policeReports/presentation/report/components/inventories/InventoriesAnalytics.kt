/*
 * Sends analytics for the inventories screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, which is bound to the same screen. addItemsClick reports a click on
 * the add-items button together with the plu values of the chosen items.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.IncidentAnalyticsItem
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceButton
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceScreen

internal class InventoriesAnalytics(
    private val analytics: PoliceAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    /**
     * WidgetEvents only builds the event objects; the analytics instance sends them.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * The list order is kept in the joined value. For example, items with plu "101" and "202" send
     * "101,202".
     */
    fun addItemsClick(items: List<IncidentAnalyticsItem>) {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, PoliceButton.AddItems) {
                // Every item's plu goes under the one key, joined by commas; an empty list sends
                // an empty plu.
                set(ATTRIBUTE_PLU, items.joinToString(",") { it.plu })
            }
        )
    }

    /**
     * SCREEN is shared by the lifecycle delegate and the click events, so both are tagged with the
     * same screen.
     */
    private companion object {
        val SCREEN = PoliceScreen.Inventories
        const val ATTRIBUTE_PLU = "plu"
    }
}
