/*
 * Sends analytics for the pallet selection screen of a reclamation. Lifecycle calls pass unchanged
 * to a delegate built for this section. The two click methods each send one event, tagged with the
 * same section, through the injected Analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationPalletSelectionButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so it sets the section for both the delegate and the click events in this file
 * only.
 */
private val SECTION = ReclamationScreen.ReclamationPalletSelection

class ReclamationPalletSelectionAnalytics(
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

    fun selectPallet() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletSelectionButton.SelectPallet))
    }

    /**
     * Shares SECTION with selectPallet. Only the ReclamationPalletSelectionButton value tells the
     * two clicks apart.
     */
    fun scan() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletSelectionButton.Scan))
    }
}
