/*
 * A state record: required integer id, plus optional name, short name and type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
data class MarkdownApplicationState(
    val id: Int,
    val name: String?,
    val shortName: String?,
    val type: Int?
)
