/*
 * Reports analytics for the request-mark search screen. Lifecycle callbacks from
 * ComponentLifecycleAnalyticEvents are passed unchanged to a ComponentLifecycleAnalytics built for
 * that screen. searchClicked instead builds a widget click event for the Search button and sends
 * it directly through the injected Analytics.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics

import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkScreen
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkSearchButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Passed to both the lifecycle delegate and the click event, so changing it changes the screen
 * that both kinds of event are tied to.
 */
private val SECTION = RequestMarkScreen.Search

internal class RequestMarkSearchAnalytics(private val analytics: Analytics) : ComponentLifecycleAnalyticEvents {
    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)
    private val widgetEvents = WidgetEvents()

    /**
     * The click event pairs the Search screen with RequestMarkSearchButton.Search, whose name is
     * SEARCH_CLICKED.
     */
    fun searchClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkSearchButton.Search))
    }

    override fun open() {
        delegate.open()
    }

    override fun close() {
        delegate.close()
    }

    override fun contentFocused() {
        delegate.contentFocused()
    }

    override fun contentUnfocused() {
        delegate.contentUnfocused()
    }

    override fun contentVisible() {
        delegate.contentVisible()
    }

    override fun contentInvisible() {
        delegate.contentInvisible()
    }
}
