/*
 * Reports analytics for the write-off detail screen through one injected Analytics instance.
 * Lifecycle events are delegated to ComponentLifecycleAnalytics, tagged with WriteOffDetailScreen.
 * Clicks on the release button are sent as widget click events. Added products are sent as a
 * custom PRODUCT_ADDED event whose attributes come from toAttributesMap.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.mapper.toAttributesMap
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.model.ProductAdded

class WriteOffDetailComponentAnalytics(
    private val analytics: Analytics
): ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    WriteOffDetailScreen
) {

    private val widgetEvents = WidgetEvents()

    fun onReleaseClicked() {
        // The click event is built by WidgetEvents, with the screen as the fragment and the
        // release button as the widget.
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = WriteOffDetailScreen,
                widget = WriteOffDetailScreenReleaseButton
            )
        )
    }

    fun onProductAdded(productAddedAnalyticsAttributes: ProductAdded) {
        // Null fields are left out of the attributes, so a ProductAdded with all fields null still
        // sends PRODUCT_ADDED, but with an empty map.
        analytics.sendEvent(
            AnalyticsEvent(
                name = PRODUCT_ADDED_ANALYTICS_EVENT,
                attributes = productAddedAnalyticsAttributes.toAttributesMap()
            )
        )
    }
} 

private const val PRODUCT_ADDED_ANALYTICS_EVENT: String = "PRODUCT_ADDED"
