/*
 * Models one task-list filter decoded with kotlinx.serialization: its id, type and label, optional
 * filter-level metadata, and the options it offers, each of which can carry its own metadata.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TasksListFilterResponse(
    val id: String,
    val type: String,
    val label: String,
    val meta: Meta?,
    val options: List<Option>
) {

    /**
     * Its fields are nullable but have no defaults, so under default decoder settings each key
     * must still appear in the JSON, even if its value is null.
     */
    @Serializable
    data class Meta(
        @SerialName("without_assignee")
        val withoutAssignee: WithoutAssignee?,
        @SerialName("check_all_label")
        val checkAllLabel: String?
    ) {

        @Serializable
        data class WithoutAssignee(
            val label: String,
            val description: String
        )
    }

    @Serializable
    data class Option(
        val id: String,
        val label: String,
        val meta: Meta?
    ) {

        /**
         * Inside Option, a bare Meta resolves to this nested class rather than the filter-level
         * Meta.
         */
        @Serializable
        data class Meta(
            val position: String?,
            val photo: String?,
            @SerialName("task_count")
            val taskCount: Int?
        )
    }
}
