/*
 * Sends the cluster health block's analytics events, each tagged with the shared SECTION.
 * Lifecycle events come from delegation to ComponentLifecycleAnalytics, while card clicks,
 * reaching the end of the list and list scrolls are sent by the methods here.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.analytics

import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class ClusterHealthBlockComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()
    /**
     * Every click is reported with the same CardClick button, so events do not record which card
     * was tapped.
     */
    fun clickCard() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.CardClick))
    }
    private val fragmentEvents = FragmentEvents()

    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(SECTION)
        )
    }
    /**
     * The direction is always reported as RIGHT, because the caller passes no direction.
     */
    fun scrollList() {
        analytics.sendEvent(
            fragmentEvents.slideList(
                SECTION,
                Action.SlideList.Direction.RIGHT,
            )
        )
    }
}
