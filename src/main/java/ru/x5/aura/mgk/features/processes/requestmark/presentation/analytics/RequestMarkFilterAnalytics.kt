/*
 * Reports analytics for the filter screen. The lifecycle interface is delegated to a
 * ComponentLifecycleAnalytics bound to the Filter section, while applyClicked and clearClicked
 * each send one click event tagged with that same section.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics

import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkFilterButton
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class RequestMarkFilterAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    @Suppress("JoinDeclarationAndAssignment")
    private val widgetEvents: WidgetEvents
    init {
        widgetEvents = WidgetEvents()
    }

    fun applyClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkFilterButton.Apply))
    }

    fun clearClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkFilterButton.Clear))
    }

}

/**
 * This value is private to the file, so each analytics file can declare its own SECTION. Both the
 * delegate and the click events read it, which keeps them on one screen.
 */
private val SECTION = RequestMarkScreen.Filter
