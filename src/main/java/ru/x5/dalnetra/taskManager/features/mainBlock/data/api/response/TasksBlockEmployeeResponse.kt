/*
 * Models a decoded JSON response holding a list of tasks, each with its state, counters, an
 * optional assignee and an optional bakery, read through kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TasksBlockEmployeeResponse(
    val items: List<Task>
) {
    @Serializable
    data class Assignee(
        val name: String,
        val photo: String?
    )

    @Serializable
    data class CurrentState(
        val label: String,
        val code: String
    )

    /**
     * The JSON key external_id maps to taskId and id maps to taskIdAura. A missing system_code,
     * deadline or bakery falls back to an empty string or null. The other properties have no
     * default.
     */
    @Serializable
    data class Task(
        @SerialName("system_code")
        val systemCode: String = "",
        @SerialName("external_id")
        val taskId: String,
        @SerialName("id")
        val taskIdAura: String,
        val name: String,
        @SerialName("type")
        val taskType: String,
        val priority: String,
        val deadline: String? = null,
        @SerialName("current_state")
        val currentState: CurrentState,
        @SerialName("comments_count")
        val commentsCount: Int,
        @SerialName("attachments_count")
        val attachmentsCount: Int,
        val assignee: Assignee?,
        val department: String?,
        val bakery: BakeryResponse? = null,
    )
}
