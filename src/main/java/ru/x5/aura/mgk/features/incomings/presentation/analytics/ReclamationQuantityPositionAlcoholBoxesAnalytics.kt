/*
 * Sends analytics for the reclamation alcohol boxes screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics with SECTION as the source. boxClick and scan each send one click
 * event that pairs SECTION with a ReclamationQuantityPositionAlcoholBoxesButton constant.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationQuantityPositionAlcoholBoxesButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so this file's SECTION does not clash with the others in the package; it tags both
 * lifecycle and click events.
 */
private val SECTION = ReclamationScreen.ReclamationQuantityPositionAlcoholBoxes

/**
 * One Analytics instance serves both the delegate and the click methods.
 */
class ReclamationQuantityPositionAlcoholBoxesAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    private val widgetEvents = WidgetEvents()

    fun boxClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionAlcoholBoxesButton.BoxClick,
            ),
        )
    }

    fun scan() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionAlcoholBoxesButton.Scan,
            ),
        )
    }
}
