/*
 * Sends analytics for the reclamation type selection screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics with SECTION as the source. selectType sends one click event.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationSelectTypeButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private screen tag, used both by the delegate and by the click event.
 */
private val SECTION = ReclamationScreen.ReclamationSelectType

class ReclamationSelectTypeAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    private val widgetEvents = WidgetEvents()

    /**
     * Which type was chosen is not passed in, so only the click itself is reported.
     */
    fun selectType() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationSelectTypeButton.SelectType,
            ),
        )
    }
}
