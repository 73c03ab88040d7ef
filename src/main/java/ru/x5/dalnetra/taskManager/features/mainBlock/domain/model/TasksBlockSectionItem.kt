/*
 * Holds one section of the tasks block: a worker type, a name, a count and an optional filter
 * list, null by default.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

data class TasksBlockSectionItem(
    val type: WorkerType,
    val name: String,
    val count: Int,
    val filters: List<Filter>? = null
) {
    data class Filter(
        val id: String,
        val type: String,
        val field: String,
        val value: Boolean,
    )
}
