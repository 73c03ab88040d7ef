/*
 * Describes a markdown product category by id, name and code. Its checked field is mutable, so
 * selection can change in place.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

@Deprecated("")
data class MarkdownProductCategory(
    val id: Int,
    val name: String,
    val assignedToUser: Boolean = false,
    val code: String,
    var checked: Boolean = false
)
