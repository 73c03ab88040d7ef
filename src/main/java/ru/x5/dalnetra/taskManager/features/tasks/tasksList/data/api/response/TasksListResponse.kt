/*
 * Holds one page of a paginated task list decoded with kotlinx.serialization: the tasks, whether
 * another page exists, a next-page string and a total count.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TasksListResponse(
    val items: List<Task>,
    @SerialName("has_next")
    val hasNext: Boolean,
    val next: String?,
    val total: Int,
) {

    /**
     * The JSON "external_id" fills taskId while "id" fills taskIdAura. Fields with defaults may be
     * absent from the payload, and department becomes an empty string rather than null when
     * missing.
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
        @SerialName("is_completed_on_time")
        val isCompletedOnTime: Boolean?,
        @SerialName("current_state")
        val currentState: CurrentState,
        @SerialName("comments_count")
        val commentsCount: Int,
        @SerialName("attachments_count")
        val attachmentsCount: Int,
        val assignee: Assignee?,
        val department: String? = "",
        val bakery: BakeryResponse? = null,
        @SerialName("plu_count") val pluCount: Int? = null,
    ) {

        @Serializable
        data class Assignee(
            val name: String,
            val photo: String?,
        )

        /**
         * The state comes as a code paired with a separate display label.
         */
        @Serializable
        data class CurrentState(
            val label: String,
            val code: String,
        )
    }
}
