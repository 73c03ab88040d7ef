/*
 * Sends analytics for the marked position scan screen in the reclamation flow. Lifecycle calls are
 * forwarded to a delegate bound to this section, and each scan button press becomes one click
 * event sent through Analytics. Both kinds of event carry the same section value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationMarkedPositionScanButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationMarkedPositionScan

class ReclamationMarkedPositionScanAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)

    /**
     * Used only to build click events. The lifecycle delegate is built without it.
     */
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
     * Sends one event per call, so each repeated scan press is reported.
     */
    fun scan() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationMarkedPositionScanButton.Scan))
    }
}
