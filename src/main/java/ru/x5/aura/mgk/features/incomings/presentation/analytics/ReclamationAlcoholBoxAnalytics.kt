/*
 * Sends click events for the start-shortage, finish-shortage and scan buttons of the
 * ReclamationAlcoholBox screen. Kotlin delegation hands every ComponentLifecycleAnalyticEvents
 * call to a ComponentLifecycleAnalytics built from the same analytics and section. Each button
 * method asks widgetEvents for a clicked event and passes it straight to analytics.sendEvent, so
 * nothing is buffered or stored between calls.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationAlcoholBoxButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so the same name in sibling files does not clash. Both the lifecycle delegate and
 * every click event are tagged with this one screen.
 */
private val SECTION = ReclamationScreen.ReclamationAlcoholBox

class ReclamationAlcoholBoxAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun startShortage() {
        val widget = ReclamationAlcoholBoxButton.StartShortage
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun finishShortage() {
        val widget = ReclamationAlcoholBoxButton.FinishShortage
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun scan() {
        val widget = ReclamationAlcoholBoxButton.Scan
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
