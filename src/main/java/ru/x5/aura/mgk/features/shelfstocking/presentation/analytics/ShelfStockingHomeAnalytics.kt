/*
 * Sends analytics for the shelf stocking home screen. Lifecycle events go through the delegated
 * ComponentLifecycleAnalytics, and two methods send click events, one for opening the placement
 * list and one for opening shelf stocking.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics

import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model.ShelfStockingHomeButton
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model.ShelfStockingScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This value is private to the file, so it does not clash with the SECTION declared in the other
 * analytics files.
 */
private val SECTION = ShelfStockingScreen.ShelfStockingHome

class ShelfStockingHomeAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SECTION,
) {

    private val widgetEvents = WidgetEvents()

    fun openPlacementList() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ShelfStockingHomeButton.OpenPlacementList,
            )
        )
    }

    fun openShelfStocking() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ShelfStockingHomeButton.OpenShelfStocking,
            )
        )
    }

}
