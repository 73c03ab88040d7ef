/*
 * Sends a click event for the apply button of the ReclamationDefectCharacteristicSelect screen.
 * Lifecycle events are forwarded by Kotlin delegation to a ComponentLifecycleAnalytics that gets
 * the same analytics and section.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationDefectCharacteristicSelectButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationDefectCharacteristicSelect

class ReclamationDefectCharacteristicSelectAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * This is a plain member function. Inside this class a bare apply call with a lambda still
     * resolves to the standard library scope function, so callers should name the receiver.
     */
    fun apply() {
        val widget = ReclamationDefectCharacteristicSelectButton.Apply
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
