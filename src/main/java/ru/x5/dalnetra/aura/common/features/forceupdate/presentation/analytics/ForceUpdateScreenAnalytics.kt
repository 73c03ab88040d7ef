/*
 * Sends analytics for the force-update screen and tags every event with the Fragment passed in as
 * its source. Lifecycle events come from the delegated ComponentLifecycleAnalytics. Content-ready,
 * button-click and dismiss events are built here with the event helpers.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class ForceUpdateScreenAnalytics(
    private val analytics: Analytics,
    private val source: Fragment
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, source) {

    /**
     * fragmentEvents is declared below this method, but it is set during construction, so it is
     * ready before any method can be called.
     */
    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(source))
    }

    private val widgetEvents = WidgetEvents()

    private val fragmentEvents = FragmentEvents()

    private val bottomSheetEvents = BottomSheetEvents()

    /**
     * The target URI is attached so the click event records where the user was sent.
     */
    fun updateButtonClick(updateUri: String) {
        analytics.sendEvent(widgetEvents.clicked(source, Button.Update) {
            set("updateUri", updateUri)
        })
    }

    fun postponeButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(source, Button.Postpone))
    }

    fun dismiss() {
        // Only a BottomSheet source sends a dismiss event, and any other Fragment sends nothing.
        // The local name hides the property so the cast type can be used.
        val source = source as? BottomSheet ?: return
        analytics.sendEvent(bottomSheetEvents.dismissed(source))
    }
}
