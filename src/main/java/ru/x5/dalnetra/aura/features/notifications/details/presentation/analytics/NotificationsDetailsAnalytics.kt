/*
 * Sends analytics events for the notification details screen and tags each one with the same
 * attribute map. Content-ready and button-click events are built here from the fragment and widget
 * event factories, with the screen as their source. Open, close, visibility and focus callbacks
 * are passed unchanged to a ComponentLifecycleAnalytics that uses the same analytics sink, screen
 * and attributes.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Экран-источник событий аналитики деталей уведомления.
 */
private val SOURCE = Screen.NotificationDetails

class NotificationsDetailsAnalytics(
    private val analytics: Analytics,
    private val attributes: Map<String, Any>,
) : ComponentLifecycleAnalyticEvents {

    /**
     * Every lifecycle override below forwards to this object, so those events carry the
     * constructor attributes without any code here.
     */
    private val lifecycle = ComponentLifecycleAnalytics(
        analytics,
        SOURCE,
        attributes,
    )

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(SOURCE) {
                // Copies the whole attribute map into the event, so every event sent by this class
                // carries the same extra fields.
                addAll(attributes)
            },
        )
    }

    fun backClick() {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, Button.Back) {
                addAll(attributes)
            },
        )
    }

    /**
     * Built the same way as backClick; the two differ only in the Button value.
     */
    fun retryClick() {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, Button.Retry) {
                addAll(attributes)
            },
        )
    }

    /**
     * The lifecycle overrides add nothing of their own, so call order and any repeated calls are
     * handled by the shared lifecycle object.
     */
    override fun close() {
        lifecycle.close()
    }

    override fun contentFocused() {
        lifecycle.contentFocused()
    }

    override fun contentInvisible() {
        lifecycle.contentInvisible()
    }

    override fun contentUnfocused() {
        lifecycle.contentUnfocused()
    }

    override fun contentVisible() {
        lifecycle.contentVisible()
    }

    override fun open() {
        lifecycle.open()
    }
}
