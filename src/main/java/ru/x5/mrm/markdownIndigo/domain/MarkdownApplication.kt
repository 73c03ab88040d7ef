/*
 * Application record with a required id and state, nullable creation date and external id, and
 * products and approvals that default to empty lists.
 */
package ru.x5.mrm.markdownIndigo.domain

import java.time.LocalDateTime

data class MarkdownApplication(
    val id: Int,
    val creationDate: LocalDateTime?,
    val state: MarkdownApplicationState,
    val extId: Int?,
    val products: List<MarkdownApplicationProduct> = emptyList(),
    val approvals: List<MarkdownApproval> = emptyList()
)
