/*
 * Sends analytics for the write-off position screen, tagging every event with one shared section.
 * Lifecycle events come from the delegate, while each click method builds a widget click event for
 * one button and sends it straight away.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.model.WriteOffPositionButton

class WriteOffPositionAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * One builder serves all four click events.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Sent as a click on the change-reason button.
     */
    fun reasonChanged() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, WriteOffPositionButton.ChangeReason)
        )
    }

    fun replacePositionClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, WriteOffPositionButton.ReplacePosition)
        )
    }

    fun addPositionClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, WriteOffPositionButton.AddPosition)
        )
    }

    fun openHistoryClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, WriteOffPositionButton.OpenHistory)
        )
    }

}
