/*
 * Builds the domain BakeryTask from a task response and fills gaps: a null priority becomes
 * UNKNOWN, a null planTotal becomes 0 and null positions become an empty list. A missing assignee,
 * SLA, completion time, method or reason stays null. Timestamps go through toBakeryLocalDateTime
 * and positions through toBakeryPosition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.SlaStatus
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums.toBakeryCompletionMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums.toBakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums.toBakeryPeriod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssignee

fun BakeryTaskResponse.toBakeryTask(): BakeryTask =
    BakeryTask(
        taskId = taskId,
        name = name,
        description = description,
        instruction = instruction,
        priority = priority?.let { TaskPriority.fromString(it) } ?: TaskPriority.UNKNOWN,
        state = TaskState.fromString(status),
        taskAssignee = assignee?.toTaskAssignee(),
        departmentName = departmentName,
        period = period.toBakeryPeriod(),
        deadline = deadline.toBakeryLocalDateTime(),
        startSla = startSla?.let { sla ->
            StartSla(
                status = sla.status.toSlaStatus(),
                dueAt = sla.dueAt,
            )
        },
        completedAt = completedAt?.toBakeryLocalDateTime(),
        completionMethod = completionMethod?.toBakeryCompletionMethod(),
        notFilledReason = notFilledReason?.toBakeryNotFilledReason(),
        notFilledComment = notFilledComment,
        isBlocked = isBlocked,
        factTotal = factTotal,
        planTotal = planTotal ?: 0,
        positionsTotalCount = positionsTotalCount,
        positionsFilledCount = positionsFilledCount,
        positions = positions.orEmpty().map { it.toBakeryPosition() },
    )

/**
 * Matches the three lowercase codes exactly; any other value, including different casing, becomes
 * UNDEFINED instead of failing.
 */
private fun String.toSlaStatus(): SlaStatus = when (this) {
    "started_on_time" -> SlaStatus.STARTED_ON_TIME
    "pending" -> SlaStatus.PENDING
    "sla_violated" -> SlaStatus.SLA_VIOLATED
    else -> SlaStatus.UNDEFINED
}
