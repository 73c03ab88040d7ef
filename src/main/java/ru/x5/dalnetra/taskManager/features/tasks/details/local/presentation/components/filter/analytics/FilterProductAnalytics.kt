/*
 * Sends analytics events for the product filter bottom sheet. Lifecycle events come from
 * delegating ComponentLifecycleAnalyticEvents to a ComponentLifecycleAnalytics built with the same
 * Analytics and section. filterClicked and acceptClicked send widget click events tagged with that
 * section.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics.model.FilterProductBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics.model.FilterProductButton
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter

/**
 * Used by the lifecycle delegate and by both click methods, so all these events carry the same
 * section.
 */
private val SECTION = FilterProductBottomSheet

class FilterProductAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun filterClicked(filter: UiDetailedFilter) {
        // Each filter value maps to its own FilterProductButton, so the click event records which
        // filter was tapped.
        when (filter) {
            UiDetailedFilter.MORE_THAN_QUANTUM -> analytics.sendEvent(widgetEvents.clicked(SECTION, FilterProductButton.MoreThanQuantum))
        }
    }

    fun acceptClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, FilterProductButton.Accept))
    }
}
