/*
 * Sends analytics events for the store health block, tagging every event with the HealthStore
 * section. Lifecycle events come from a ComponentLifecycleAnalytics delegate built with the same
 * analytics instance and section. The class adds its own two events: content ready, sent as a
 * fragment event, and card click, sent as a widget event.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.analytics

import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthButton
import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthSection
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The delegate and both methods read this one value, so every event here reports the same section.
 */
private val SECTION = HealthSection.HealthStore

internal class StoreHealthBlockComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents: WidgetEvents = WidgetEvents()
    private val fragmentEvents: FragmentEvents = FragmentEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun clickCard() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.CardClick))
    }
}
