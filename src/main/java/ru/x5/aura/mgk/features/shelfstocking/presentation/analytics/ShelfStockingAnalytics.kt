/*
 * Sends analytics for the shelf stocking screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, and three methods each send one widget click event tagged with this
 * section and a button value.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics

import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model.ShelfStockingButton
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model.ShelfStockingScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This value is private to the file, so the other analytics files can declare their own SECTION
 * without clashing; the delegate and every click event here use it.
 */
private val SECTION = ShelfStockingScreen.ShelfStocking

class ShelfStockingAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SECTION,
) {

    /**
     * Builds the click events that each method below hands to analytics.sendEvent.
     */
    private val widgetEvents = WidgetEvents()

    fun barcodeScanned() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ShelfStockingButton.BarcodeScanned,
            )
        )
    }

    fun quantityChanged() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ShelfStockingButton.QuantityChanged,
            )
        )
    }

    fun scan() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ShelfStockingButton.Scan,
            )
        )
    }

}
