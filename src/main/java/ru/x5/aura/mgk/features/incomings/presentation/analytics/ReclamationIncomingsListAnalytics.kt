/*
 * Sends click events for the incoming-selection and scan buttons of the ReclamationIncomingsList
 * screen. Kotlin delegation forwards lifecycle calls to a ComponentLifecycleAnalytics built from
 * the same analytics and section. Both methods share widgetEvents and send one event per call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationIncomingsListButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, and used both by the delegate and by each click event.
 */
private val SECTION = ReclamationScreen.ReclamationIncomingsList

class ReclamationIncomingsListAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun selectIncoming() {
        val widget = ReclamationIncomingsListButton.SelectIncoming
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    /**
     * Only a click is recorded here. Any scanned value never reaches this method.
     */
    fun scan() {
        val widget = ReclamationIncomingsListButton.Scan
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
