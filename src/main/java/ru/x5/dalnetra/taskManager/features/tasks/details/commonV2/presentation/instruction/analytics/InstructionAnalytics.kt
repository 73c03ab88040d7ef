/*
 * Sends analytics events for the instruction bottom sheet. It reuses the common task analytics
 * base with content lifecycle tracking turned off, and reports taps on OK as widget-click events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics.model.InstructionBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics.model.InstructionButtons

/**
 * Only the screen's name is passed on, so a screen named TASK reports this sheet as
 * TASK_INSTRUCTION.
 */
internal class InstructionAnalytics(
    analytics: Analytics,
    screenName: Screen,
) : TaskCommonAnalyticsImpl(analytics, InstructionBottomSheet(screenName.name), trackContentLifecycle = false) {

    fun okClicked() {
        sendWidgetClickedEvent(InstructionButtons.Ok)
    }
}
