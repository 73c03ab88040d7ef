/*
 * Holds one markdown application: its id, state, optional creation date and external id, plus
 * products and approvals, which default to empty lists.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class MarkdownApplication(
    val id: Int,
    val creationDate: LocalDateTime?,
    val state: MarkdownApplicationState,
    val extId: Int?,
    val products: List<MarkdownApplicationProduct> = emptyList(),
    val approvals: List<MarkdownApproval> = emptyList(),
)
