/*
 * Reports clicks and scans on the digital core task screen to analytics. The class passes the
 * shared Analytics and the DigitalCoreTaskScreen marker to TaskCommonAnalyticsImpl. Each method
 * hands one DigitalCoreTaskButton to the inherited sendWidgetClickedEvent, so every event is
 * tagged with this screen.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics

import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics.model.DigitalCoreTaskButton
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics.model.DigitalCoreTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl

private val SCREEN = DigitalCoreTaskScreen

class DigitalCoreTaskScreenAnalytics(
    analytics: Analytics
) : TaskCommonAnalyticsImpl(
    analytics = analytics,
    fragment = SCREEN
) {

    fun backClicked() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.Back)
    }

    fun acceptanceToggleClicked(enabled: Boolean) {
        // Only this event carries an extra value: the toggle's new state is passed to set under
        // the key "enabled".
        sendWidgetClickedEvent(DigitalCoreTaskButton.AcceptanceToggle) {
            set("enabled", enabled)
        }
    }

    fun startClicked() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.Start)
    }

    fun scanClicked() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.Scan)
    }

    /**
     * A hardware scan goes through the same widget-click event as taps on the screen.
     */
    fun hardwareScanned() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.HardwareScan)
    }

    fun printClicked() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.Print)
    }

    fun findProcessClicked() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.FindProcess)
    }

    fun retryClicked() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.Retry)
    }

    /**
     * Finish is sent when finishing is requested and FinishConfirm when it is confirmed, so the
     * two steps can be told apart.
     */
    fun finishRequested() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.Finish)
    }

    fun finishConfirmed() {
        sendWidgetClickedEvent(DigitalCoreTaskButton.FinishConfirm)
    }
}
