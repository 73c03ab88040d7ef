/*
 * Groups what a single scan returns: the scanned item's id and status, the task's state, its
 * optional assignee and its progress, plus a print outcome.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckProgress

data class PriceCheckScanResult(
    val itemId: String,
    val itemStatus: PriceCheckItemStatus,
    val taskState: TaskState,
    val assignee: TaskAssignee?,
    val progress: PriceCheckProgress,
    val printOutcome: PriceCheckPrintOutcome = PriceCheckPrintOutcome.None,
)
