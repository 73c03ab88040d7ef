/*
 * Describes a product state by an integer id, optional name and type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
data class MarkdownApplicationProductState(
    val id: Int,
    val name: String?,
    val type: Int?
)
