/*
 * Reports user taps on the alcohol box position screen of external incomings to analytics.
 * Lifecycle events are delegated to a ComponentLifecycleAnalytics built from the same Analytics
 * instance, with SECTION as its source.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ExternalIncomingsPositionAlcoholBoxButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so each analytics file in this package can use the same name for a different
 * screen. It tags both lifecycle events and clicks.
 */
private val SECTION = IncomingsScreen.ExternalIncomingsPositionAlcoholBox

internal class ExternalIncomingsPositionAlcoholBoxAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    private val widgetEvents = WidgetEvents()

    /**
     * Sends a click on the OpenBox widget; clearBoxStamp below differs only in the widget it
     * passes.
     */
    fun openBox() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalIncomingsPositionAlcoholBoxButton.OpenBox,
            )
        )
    }

    fun clearBoxStamp() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalIncomingsPositionAlcoholBoxButton.ClearBoxStamp,
            )
        )
    }
}
