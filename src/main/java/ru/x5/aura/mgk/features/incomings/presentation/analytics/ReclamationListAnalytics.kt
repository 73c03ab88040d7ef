/*
 * Sends analytics for the reclamation list screen. Lifecycle calls go unchanged to a delegate
 * built for the list section. Each of the four button methods sends one click event, tagged with
 * the same section, straight to Analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationListButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationList

class ReclamationListAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

    /**
     * Shares the injected Analytics and SECTION with the click methods, so lifecycle and click
     * events for this screen go to one sink under one section.
     */
    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)

    private val widgetEvents = WidgetEvents()

    override fun open() {
        delegate.open()
    }

    override fun close() {
        delegate.close()
    }

    override fun contentVisible() {
        delegate.contentVisible()
    }

    override fun contentInvisible() {
        delegate.contentInvisible()
    }

    override fun contentFocused() {
        delegate.contentFocused()
    }

    override fun contentUnfocused() {
        delegate.contentUnfocused()
    }

    /**
     * The click methods differ only in the ReclamationListButton value. Each call sends one event,
     * and nothing here filters out repeated taps.
     */
    fun openInfo() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationListButton.OpenInfo))
    }

    fun openDocument() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationListButton.OpenDocument))
    }

    fun openTtn() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationListButton.OpenTtn))
    }

    fun openAdditionalMenu() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationListButton.OpenAdditionalMenu))
    }
}
