/*
 * Sends analytics for the store picker through NcpAnalytics. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, bound to the StoreSelection bottom sheet. Two methods send widget
 * click events: one for the selection button in the store section and one for a store card in the
 * bottom sheet that carries the store's name.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexBottomSheet
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexSection

private val BOTTOM_SHEET = CapexBottomSheet.StoreSelection
private val SECTION = CapexSection.StoreSection

/**
 * Key under which the selected store's name is attached to the store-card click event.
 */
private const val ATTRIBUTE_NAME = "name"

class StoreSelectorAnalytics(
    private val analytics: NcpAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, BOTTOM_SHEET) {

    private val widgetEvents = WidgetEvents()

    fun storeSelectionButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, CapexButton.StoreSelection))
    }

    /**
     * The card component calls this only when the picked store's name is not null.
     */
    fun storeSelected(name: String) {
        analytics.sendEvent(widgetEvents.clicked(BOTTOM_SHEET, CapexCard.Store) {
            this[ATTRIBUTE_NAME] = name
        })
    }

}
