/*
 * Sends analytics events for the ReMain screen through a single Analytics sink. Lifecycle events
 * are delegated to a ComponentLifecycleAnalytics bound to SOURCE. The other methods build events
 * from shared factories and send them at once.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The same analytics instance backs both the delegate and this class's own events.
 */
class ReMainScreenAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SOURCE) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /**
     * Only this event and aiChatClicked name SOURCE. The tab methods pass just their section.
     */
    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SOURCE))
    }

    fun homeTabOpened() {
        analytics.sendEvent(fragmentEvents.opened(HomeTab))
    }

    fun analyticsTabOpened() {
        analytics.sendEvent(fragmentEvents.opened(AnalyticsTab))
    }

    fun localInventoryScheduleTabOpened() {
        analytics.sendEvent(fragmentEvents.opened(LocalInventoryScheduleTab))
    }

    fun supportRequestsTabOpened() {
        analytics.sendEvent(fragmentEvents.opened(SupportRequestsTab))
    }

    /**
     * The event names SOURCE as the screen and AiChatButton as the clicked widget.
     */
    fun aiChatClicked() {
        analytics.sendEvent(widgetEvents.clicked(SOURCE, AiChatButton))
    }
}
