/*
 * Holds the data shown on one task card in the task list, combining domain types with the list's
 * own TaskPriority and TaskState. Optional parts, such as bakery figures, description, on-time
 * flag and price check count, default to null, so a card can be built without them. Deadline and
 * assignee are nullable but must be passed explicitly.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

data class TaskCardInfo(
    val bakery: Bakery? = null,
    val systemCode: TaskSystemCode,
    val taskId: String,
    val taskIdAura: String,
    val taskType: TaskType,
    val name: String,
    val description: String? = null,
    val currentState: CurrentState,
    val deadline: LocalDateTime?,
    val isCompletedOnTime: Boolean? = null,
    val priority: TaskPriority,
    val commentsCount: Int,
    val attachmentsCount: Int,
    val assignee: Assignee?,
    val department: String,
    val priceCheckCountPlu: Int? = null
) {
    /**
     * Pairs a display label with the parsed TaskState, so the shown text is kept apart from the
     * state's code.
     */
    data class CurrentState(
        val label: String,
        val state: TaskState
    )

    data class Assignee(
        val name: String,
        val photoUrl: String?
    )

    /**
     * The actual total may be missing while the planned total is always present. The start SLA
     * defaults to null.
     */
    data class Bakery(
        val factTotal: Int?,
        val planTotal: Int,
        val isBlocked: Boolean,
        val startSla: StartSla? = null
    )
}
