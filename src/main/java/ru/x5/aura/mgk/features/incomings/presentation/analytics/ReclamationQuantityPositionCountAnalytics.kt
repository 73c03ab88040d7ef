/*
 * Sends analytics for the reclamation position count screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics using SECTION. change and sum each send a single click event that
 * pairs SECTION with the matching ReclamationQuantityPositionCountButton constant. No state is
 * kept between calls.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationQuantityPositionCountButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private screen tag, shared by the lifecycle delegate and both click events.
 */
private val SECTION = ReclamationScreen.ReclamationQuantityPositionCount

class ReclamationQuantityPositionCountAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    private val widgetEvents = WidgetEvents()

    /**
     * Only the click is reported; no count value travels with the event.
     */
    fun change() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionCountButton.Change,
            ),
        )
    }

    fun sum() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionCountButton.Sum,
            ),
        )
    }
}
