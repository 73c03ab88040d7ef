/*
 * Sends the bell's analytics events through the injected Analytics instance. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics, which is bound to the BELL section. contentReady
 * builds a fragment event that carries the new-notification count. bellClicked builds a widget
 * click event that pairs the section with the bell icon.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Icon
import ru.x5.dalnetra.aura.common.analytics.model.Section
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCount
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private const val ATTR_NEW_COUNT = "newCount"

/**
 * This section is the source of every event the class sends, including the delegated lifecycle
 * events.
 */
private val SOURCE = object : Section() {
    override val name: String = "BELL"
}

private val WIDGET = object : Icon() {
    override val name: String = "BELL"
}

internal class BellAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SOURCE) {

    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()

    /**
     * Records count.new under ATTR_NEW_COUNT; for example, 3 new notifications are sent as
     * newCount = 3.
     */
    fun contentReady(count: NotificationsCount) {
        analytics.sendEvent(
            fragmentEvents.contentReady(SOURCE) {
                set(ATTR_NEW_COUNT, count.new)
            }
        )
    }

    /**
     * The click event carries no count, only the section and the BELL icon.
     */
    fun bellClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SOURCE,
                WIDGET
            )
        )
    }
}
