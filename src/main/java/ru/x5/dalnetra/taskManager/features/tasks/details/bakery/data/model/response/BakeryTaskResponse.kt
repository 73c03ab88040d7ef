package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse

/**
 * Данные задачи пекарни.
 */
@Serializable
data class BakeryTaskResponse(
    @SerialName("task_id") val taskId: String,
    val name: String,
    val description: String? = null,
    val instruction: String? = null,
    val priority: String? = null,
    val status: String,
    val assignee: TaskAssigneeResponse? = null,
    @SerialName("department_name") val departmentName: String? = null,
    val period: String,
    val deadline: String,
    @SerialName("start_sla") val startSla: StartSlaResponse? = null,
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("completion_method") val completionMethod: String? = null,
    @SerialName("not_filled_reason") val notFilledReason: String? = null,
    @SerialName("not_filled_comment") val notFilledComment: String? = null,
    @SerialName("is_blocked") val isBlocked: Boolean,
    @SerialName("fact_total") val factTotal: Int? = null,
    @SerialName("plan_total") val planTotal: Int? = null,
    @SerialName("positions_total_count") val positionsTotalCount: Int,
    @SerialName("positions_filled_count") val positionsFilledCount: Int,
    val positions: List<BakeryPositionResponse>? = null,
)
