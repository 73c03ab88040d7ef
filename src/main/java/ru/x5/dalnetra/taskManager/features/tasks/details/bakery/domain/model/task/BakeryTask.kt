package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryCompletionMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

/**
 * Основной агрегат BAKERY-задачи. Содержит все шапочные данные + позиции.
 */
data class BakeryTask(
    val taskId: String,
    val name: String,
    val description: String?,
    val instruction: String?,
    val priority: TaskPriority,
    val state: TaskState,
    val taskAssignee: TaskAssignee?,
    val departmentName: String?,
    val period: BakeryPeriod,
    val deadline: LocalDateTime,
    val startSla: StartSla? = null,
    val completedAt: LocalDateTime?,
    val completionMethod: BakeryCompletionMethod?,
    val notFilledReason: BakeryNotFilledReason?,
    val notFilledComment: String?,
    val isBlocked: Boolean,
    val factTotal: Int?,
    val planTotal: Int,
    val positionsTotalCount: Int,
    val positionsFilledCount: Int,
    val positions: List<BakeryPosition>,
)
