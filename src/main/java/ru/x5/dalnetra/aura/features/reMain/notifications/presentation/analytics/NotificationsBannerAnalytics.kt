/*
 * Sends notifications-banner analytics. Lifecycle events come from the delegated
 * ComponentLifecycleAnalytics, and content-ready and click events are built here. All of them go
 * through one Analytics instance, tagged with NotificationsBannerSection.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The same analytics instance is passed to the delegate, so lifecycle and click events reach one
 * sink.
 */
class NotificationsBannerAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    NotificationsBannerSection,
) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() { analytics.sendEvent(fragmentEvents.contentReady(NotificationsBannerSection)) }

    /**
     * The grant and ignore clicks differ only in the Button object that goes into the event.
     */
    fun grantClicked() { analytics.sendEvent(widgetEvents.clicked(NotificationsBannerSection, GrantButton)) }

    fun ignoreClicked() {
        analytics.sendEvent(widgetEvents.clicked(NotificationsBannerSection, IgnoreButton))
    }
}
