/*
 * Turns each user action on the bakery task screen into a widget-click analytics event by passing
 * one BakeryTaskButton to the inherited sendWidgetClickedEvent. The screen is fixed once:
 * BakeryTaskScreen is handed to the parent as fragment, so every event from this class is reported
 * against that screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics

import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.model.BakeryTaskButton
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.model.BakeryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl

class BakeryTaskAnalytics(
    analytics: Analytics,
) : TaskCommonAnalyticsImpl(
    analytics = analytics,
    fragment = BakeryTaskScreen,
) {

    fun positionCardClicked() {
        sendWidgetClickedEvent(BakeryTaskButton.PositionCard)
    }

    fun scannerClicked() {
        sendWidgetClickedEvent(BakeryTaskButton.Scanner)
    }

    fun pluCodeEntered() {
        sendWidgetClickedEvent(BakeryTaskButton.PluCode)
    }

    fun factInputConfirmed() {
        sendWidgetClickedEvent(BakeryTaskButton.FactInput)
    }

    fun factDecremented() {
        sendWidgetClickedEvent(BakeryTaskButton.FactDecrement)
    }

    fun factIncremented() {
        sendWidgetClickedEvent(BakeryTaskButton.FactIncrement)
    }

    fun completeClicked() {
        sendWidgetClickedEvent(BakeryTaskButton.Complete)
    }

    fun autoFillConfirmed() {
        sendWidgetClickedEvent(BakeryTaskButton.AutoFillConfirmation)
    }

    fun returnToFillingClicked() {
        sendWidgetClickedEvent(BakeryTaskButton.ReturnToFilling)
    }
}
