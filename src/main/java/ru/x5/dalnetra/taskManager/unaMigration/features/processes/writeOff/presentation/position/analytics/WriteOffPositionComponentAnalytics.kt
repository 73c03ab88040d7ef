/*
 * Reports analytics for the write-off position screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, bound to WriteOffPositionScreen. onSaveClicked sends a click event
 * through the same Analytics instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class WriteOffPositionComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, WriteOffPositionScreen) {

    private val widgetEvents = WidgetEvents()

    fun onSaveClicked() {
        // The screen and button objects give the click event its screen and button names.
        analytics.sendEvent(widgetEvents.clicked(WriteOffPositionScreen, WriteOffPositionScreenSaveButton))
    }
}
