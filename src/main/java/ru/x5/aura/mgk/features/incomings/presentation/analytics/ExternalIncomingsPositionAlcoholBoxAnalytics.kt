package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ExternalIncomingsPositionAlcoholBoxButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so each analytics file can declare its own SECTION. Both the lifecycle delegate
 * and the clicks below report under this one screen.
 */
private val SECTION = IncomingsScreen.ExternalIncomingsPositionAlcoholBox

/**
 * Lifecycle events come from the delegate, which is built on the same analytics sink the click
 * methods use.
 */
internal class ExternalIncomingsPositionAlcoholBoxAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    section = SECTION,
) {
    private val widgetEvents = WidgetEvents()

    fun openBox() {
        analytics.sendEvent(
            widgetEvents.clicked(
                section = SECTION,
                button = ExternalIncomingsPositionAlcoholBoxButton.OpenBox,
            )
        )
    }

    fun clearBoxStamp() {
        analytics.sendEvent(
            widgetEvents.clicked(
                section = SECTION,
                button = ExternalIncomingsPositionAlcoholBoxButton.ClearBoxStamp,
            )
        )
    }
}
