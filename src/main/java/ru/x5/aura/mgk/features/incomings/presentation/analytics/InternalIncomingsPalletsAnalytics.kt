/*
 * Reports user actions on the internal incomings pallets screen to analytics. Lifecycle events go
 * through a delegated ComponentLifecycleAnalytics built with the same analytics and section. Each
 * public method sends one click event from WidgetEvents, tagged with that section and a fixed
 * InternalIncomingsPalletsButton value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.InternalIncomingsPalletsButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This is file-private, so each sibling analytics file can declare its own SECTION under the same
 * name. The lifecycle delegate and every click event in this class use it.
 */
private val SECTION = IncomingsScreen.InternalIncomingsPallets

class InternalIncomingsPalletsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * Each method returns whatever sendEvent returns, and only the button value differs between
     * them.
     */
    fun apply() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.Apply))
    fun save() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.Save))
    fun addPallet() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.AddPallet))
    fun palletClick() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.PalletClick))
    fun openViolationsSelectDialog() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.OpenViolationsSelectDialog))
    fun removeExcessPallet() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.RemoveExcessPallet))
    fun transportViolation() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsButton.TransportViolation))

}
