/*
 * Sends analytics for the violation-select section, combining delegated lifecycle events with two
 * click events. Each click event is built by WidgetEvents from this section and a
 * ViolationSelectButton, then passed straight to Analytics.sendEvent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ViolationSelectButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so it does not collide with the other files' SECTION values in this package.
 */
private val SECTION = IncomingsScreen.ViolationSelect

class ViolationSelectAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * A single WidgetEvents per instance, reused by both click methods.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Sends one click event per call; nothing here caches or throttles repeated calls.
     */
    fun selectViolationType() {
        analytics.sendEvent(
            event = widgetEvents.clicked(SECTION, ViolationSelectButton.SelectViolationType),
        )
    }

    fun apply() {
        analytics.sendEvent(
            event = widgetEvents.clicked(SECTION, ViolationSelectButton.Apply),
        )
    }
}
