/*
 * Sends analytics for the screen that creates a quality position in a reclamation. Lifecycle calls
 * are passed to a delegate tied to this section. The add position button sends one click event
 * with that section through Analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationQualityCreatePositionButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationQualityCreatePosition

class ReclamationQualityCreatePositionAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

    /**
     * Takes the same analytics and SECTION as the click method, so both kinds of event for this
     * screen share one sink and one section.
     */
    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)

    private val widgetEvents = WidgetEvents()

    override fun open() {
        delegate.open()
    }

    override fun close() {
        delegate.close()
    }

    override fun contentVisible() {
        delegate.contentVisible()
    }

    override fun contentInvisible() {
        delegate.contentInvisible()
    }

    override fun contentFocused() {
        delegate.contentFocused()
    }

    override fun contentUnfocused() {
        delegate.contentUnfocused()
    }

    /**
     * Sends an event on every call, so nothing here stops a double tap from being counted twice.
     */
    fun addPosition() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationQualityCreatePositionButton.AddPosition))
    }
}
