/*
 * Sends analytics for the internal positions screen under IncomingsScreen.InternalPositions.
 * Lifecycle events are delegated to ComponentLifecycleAnalytics, and two methods each emit one
 * click event with an InternalPositionsButton value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.InternalPositionsButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.InternalPositions

class InternalIncomingsPositionsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * The click event uses the same section as the lifecycle delegate, so both are reported under
     * one screen.
     */
    fun openGoodsInfo() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalPositionsButton.OpenGoodsInfo))

    fun resetFilter() = analytics.sendEvent(widgetEvents.clicked(SECTION, InternalPositionsButton.ResetFilter))

}
