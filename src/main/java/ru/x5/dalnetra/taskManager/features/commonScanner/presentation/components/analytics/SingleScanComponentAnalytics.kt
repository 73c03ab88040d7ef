/*
 * Sends analytics for the single-scan screen. Lifecycle events come from a delegated
 * ComponentLifecycleAnalytics bound to SingleScanScreen. Each click method wraps a button object
 * in a clicked event and passes it to the shared Analytics instance.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This is the same screen object the lifecycle delegate receives, so click and lifecycle events
 * name one source.
 */
private val SCREEN = SingleScanScreen

class SingleScanComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SingleScanScreen
) {
    private val widgetEvents = WidgetEvents()

    fun planogramButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, SingleScanButton.Planogram))
    }

    fun localStocktakingButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, SingleScanButton.LocalStocktaking))
    }
}
