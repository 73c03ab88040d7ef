/*
 * Identifies an approval step by a numeric id and a display name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
data class MarkdownApprovalStep(
    val id: Int,
    val name: String
)
