/*
 * Describes one decoded page of tasks: the items, a has-next flag, a next string and a total
 * count, with each item holding its state, optional timing strings and details.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to an empty page with hasNext false.
 */
@Serializable
data class DigitalCoreTasksResponse(
    val items: List<Task> = emptyList(),
    @SerialName("has_next")
    val hasNext: Boolean = false,
    val next: String? = null,
    val total: Int = 0
) {

    /**
     * Only id, name and state have no default, so an item missing any of them fails to decode;
     * absent optional fields become null.
     */
    @Serializable
    data class Task(
        val id: String,
        val name: String,
        @SerialName("start_at")
        val startAt: String? = null,
        val deadline: String? = null,
        val state: String,
        val description: String? = null,
        @SerialName("type_code")
        val typeCode: String? = null,
        val type: String? = null,
        val details: DigitalCoreTasksDetailsResponse? = null,
        @SerialName("time_need_for_task_in_seconds")
        val timeNeedForTaskInSeconds: Long? = null,
        @SerialName("state_changed_to_progress")
        val stateChangedToProgress: String? = null
    )

}
