/*
 * Holds decoded task-progress statistics: a done count and a total count for each of six task
 * kinds, plus the update time kept as unparsed text.
 */
package ru.x5.una.features.statistics.tasksToday.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so a JSON null decodes to null, and callers must
 * handle each missing count. SerialName binds each property to its snake_case key.
 */
@Serializable
internal class TaskProgressStateStatisticsResponse(
    @SerialName("check_shelf_done") val checkShelfDoneCount: Int?,
    @SerialName("check_shelf_total") val checkShelfTotalCount: Int?,
    @SerialName("check_expiration_done") val checkExpirationDoneCount: Int?,
    @SerialName("check_expiration_total") val checkExpirationTotalCount: Int?,
    @SerialName("co_task_done") val coTaskDoneCount: Int?,
    @SerialName("co_task_total") val coTaskTotalCount: Int?,
    @SerialName("tag_update_done") val tagUpdateDoneCount: Int?,
    @SerialName("tag_update_total") val tagUpdateTotalCount: Int?,
    @SerialName("new_planogram_done") val newPlanogramDoneCount: Int?,
    @SerialName("new_planogram_total") val newPlanogramTotalCount: Int?,
    @SerialName("dto_task_done") val dtoTaskDoneCount: Int?,
    @SerialName("dto_task_total") val dtoTaskTotalCount: Int?,
    @SerialName("updated_at") val updatedAt: String?
)
