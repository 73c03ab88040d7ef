/*
 * Sends analytics for the temporary-store block, all tagged with the TEMPORARY_STORE section.
 * Lifecycle events come from the delegated ComponentLifecycleAnalytics, and the class adds
 * content-ready and button-click events sent through the same Analytics instance.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Through the delegate, the lifecycle events share the section with the hand-written events below.
 */
internal class TemporaryStoreBlockAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, TEMPORARY_STORE) {

    /**
     * Both event builders are made once per instance and reused for every event.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(TEMPORARY_STORE))
    }

    fun helpClicked() {
        // Help and confirm clicks share one widget-click event and differ only by the button
        // object.
        analytics.sendEvent(widgetEvents.clicked(TEMPORARY_STORE, HELP))
    }

    fun confirmClicked() {
        analytics.sendEvent(widgetEvents.clicked(TEMPORARY_STORE, CONFIRM))
    }

}
