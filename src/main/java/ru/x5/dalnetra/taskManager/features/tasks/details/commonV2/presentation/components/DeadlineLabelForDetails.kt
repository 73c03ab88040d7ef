/*
 * Renders the deadline label on a task details card by passing the task's deadline, priority and
 * bakery start SLA to the shared DeadlineLabel, together with the timer and on-time flags supplied
 * by the caller.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.DeadlineLabel
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo

/**
 * Лейбл дедлайна для карточки деталей задачи.
 * Использует общий DeadlineLabel с достижением SLA (startSla) в скобках.
 */
@Composable
fun DeadlineLabelForDetails(
    uiTaskInfo: UiTaskInfo,
    modifier: Modifier = Modifier,
    timerIsRunning: Boolean = true,
    isCompletedOnTime: Boolean? = null,
) {
    // With no deadline nothing is emitted at all. Only CRITICAL priority marks the label critical,
    // startSla is null whenever bakery is null, and the test tag is added to the caller's
    // modifier.
    uiTaskInfo.deadLine?.let { deadLine ->
        DeadlineLabel(
            deadline = deadLine,
            isCritical = uiTaskInfo.priority == TaskPriority.CRITICAL,
            isCompletedOnTime = isCompletedOnTime,
            modifier = modifier.testTag("TaskInfoComponentContent_Deadline"),
            isTimerRunning = timerIsRunning,
            textStyle = HaloTheme.typography.bodyMedium,
            startSla = uiTaskInfo.bakery?.startSla,
        )
    }
}
