/*
 * Reports actions on the internal incomings pallets search screen. Lifecycle events go through a
 * ComponentLifecycleAnalytics delegate that shares the analytics instance and the section. Each
 * method sends one click event, for the SelectPallet or CreatePallet button.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.InternalIncomingsPalletsSearchButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This is file-private, so it does not clash with the SECTION declared in sibling files.
 */
private val SECTION = IncomingsScreen.InternalIncomingsPalletsSearch

class InternalIncomingsPalletsSearchAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * A new instance is created per object and is used only to build the click events below.
     */
    private val widgetEvents = WidgetEvents()

    fun selectPallet() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsSearchButton.SelectPallet))
    fun createPallet() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalIncomingsPalletsSearchButton.CreatePallet))

}
