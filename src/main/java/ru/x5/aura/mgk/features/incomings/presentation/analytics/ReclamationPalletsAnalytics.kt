/*
 * Sends analytics for the reclamation pallets screen, which has the most button events of these
 * screens. Lifecycle calls are forwarded unchanged to a ComponentLifecycleAnalytics bound to this
 * section. Each of the ten click methods builds one WidgetEvents click for its
 * ReclamationPalletsButton and sends it through the same Analytics. The class holds no mutable
 * state, so it puts no limit on the order of calls.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationPalletsButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationPallets

class ReclamationPalletsAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)

    private val widgetEvents = WidgetEvents()

    /**
     * The lifecycle overrides add nothing, so whatever the delegate does with open and close
     * applies to this screen unchanged.
     */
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

    fun openPalletSelection() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.OpenPalletSelection))
    }

    fun scan() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.Scan))
    }

    fun createPallet() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.CreatePallet))
    }

    /**
     * palletClick carries no pallet identity, so a tap on any pallet produces the same event.
     */
    fun palletClick() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.PalletClick))
    }

    fun deletePallet() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.DeletePallet))
    }

    fun addPallet() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.AddPallet))
    }

    /**
     * Apply and finish are reported as separate buttons, so changing one does not affect the
     * other's event.
     */
    fun applyReclamation() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.ApplyReclamation))
    }

    fun finishReclamation() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.FinishReclamation))
    }

    fun openInfo() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.OpenInfo))
    }

    fun openAttachments() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationPalletsButton.OpenAttachments))
    }
}
