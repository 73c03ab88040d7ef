/*
 * Serializable task block with its code, name and count, plus the filters attached to it.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class TasksBlockAdminResponse(
    val code: String,
    val name: String,
    val count: Int,
    val filters: List<Filter>,
) {
    /**
     * Each filter pairs a named field with a boolean value.
     */
    @Serializable
    data class Filter(
        val id: String,
        val type: String,
        val field: String,
        val value: Boolean
    )
}
