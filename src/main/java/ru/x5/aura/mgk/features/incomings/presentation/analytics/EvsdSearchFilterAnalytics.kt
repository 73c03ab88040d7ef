/*
 * Tracks the EVSD search filter screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, and doSearch sends one click event for the DoSearch button under
 * the same section.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.EvsdSearchFilterButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.EvsdSearchFilter

public class EvsdSearchFilterAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents: WidgetEvents = WidgetEvents()

    /**
     * Each call sends a separate event with no deduplication, so call it once per search tap.
     */
    public fun doSearch() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, EvsdSearchFilterButton.DoSearch),
        )
    }
}
