/*
 * Sends analytics for the reclamation info screen. Lifecycle calls such as open, close and the
 * visibility and focus changes go unchanged to a ComponentLifecycleAnalytics built for this
 * screen's section. The apply click is built with WidgetEvents and sent directly through the same
 * Analytics. The class keeps no state of its own and checks no call order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationInfoButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Private at top level, so this SECTION is seen only in this file, and the other screens' files
 * can reuse the name.
 */
private val SECTION = ReclamationScreen.ReclamationInfo

class ReclamationInfoAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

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

    fun apply() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationInfoButton.Apply))
    }
}
