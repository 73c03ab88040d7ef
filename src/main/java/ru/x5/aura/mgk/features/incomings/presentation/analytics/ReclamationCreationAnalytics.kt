/*
 * Sends click events for the create, incoming-selection and pallet-selection buttons of the
 * ReclamationCreation screen. Kotlin delegation hands lifecycle calls to a
 * ComponentLifecycleAnalytics built from the same analytics and section. Each method sends one
 * click event through analytics when it is called and returns nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationCreationButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This value goes both to the delegate in the class header and into every click event. That way
 * lifecycle and click events for this screen share one section.
 */
private val SECTION = ReclamationScreen.ReclamationCreation

class ReclamationCreationAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun create() {
        val widget = ReclamationCreationButton.Create
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    /**
     * Kept apart from ReclamationIncomingsListAnalytics.selectIncoming. Both send a click, but
     * under different screens and button types.
     */
    fun selectIncoming() {
        val widget = ReclamationCreationButton.SelectIncoming
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun selectPallet() {
        val widget = ReclamationCreationButton.SelectPallet
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
