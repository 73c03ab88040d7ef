/*
 * Sends analytics for the alcohol set position info screen of external incomings. Lifecycle events
 * go through delegation to ComponentLifecycleAnalytics, and two button clicks are built by
 * WidgetEvents.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ExternalIncomingsPositionInfoAlcoholSetButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.ExternalIncomingsPositionInfoAlcoholSet

internal class ExternalIncomingsPositionInfoAlcoholSetAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    /**
     * Besides analytics, this builder is the only state the class keeps; each method passes the
     * event it builds straight to analytics.sendEvent.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Tagged with SECTION, so the click is attributed to this screen and not to other incomings
     * screens.
     */
    fun clearPositionStamps() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalIncomingsPositionInfoAlcoholSetButton.ClearPositionStamps,
            )
        )
    }

    /**
     * Uses the same fragment tag as the clear action; only the widget differs.
     */
    fun requestUpdatePosition() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalIncomingsPositionInfoAlcoholSetButton.RequestUpdatePosition,
            )
        )
    }
}
