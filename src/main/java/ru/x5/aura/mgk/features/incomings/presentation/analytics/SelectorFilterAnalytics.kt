/*
 * Sends analytics for the selector-filter section. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same Analytics and section. Each click method sends
 * one widget click event tagged with that section and a SelectorFilterButton.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.SelectorFilterButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so each sibling analytics file can declare its own SECTION under the same name
 * without a clash.
 */
private val SECTION = IncomingsScreen.SelectorFilter

class SelectorFilterAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * Created once per instance and shared by both click methods.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Each call sends exactly one Apply click; repeated calls record repeated clicks.
     */
    fun apply() {
        analytics.sendEvent(
            event = widgetEvents.clicked(SECTION, SelectorFilterButton.Apply),
        )
    }

    fun select() {
        analytics.sendEvent(
            event = widgetEvents.clicked(SECTION, SelectorFilterButton.Select),
        )
    }
}
