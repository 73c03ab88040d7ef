/*
 * Tree of categories: groups holds nested children of the same shape, or null when there are none.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model

data class Category(
    val name: String,
    val code: String,
    val categoryLevel: Int,
    val groups: List<Category>? = null
)
