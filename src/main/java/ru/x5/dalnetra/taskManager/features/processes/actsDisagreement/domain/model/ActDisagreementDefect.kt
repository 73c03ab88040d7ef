/*
 * Immutable, deprecated record of one defect line for a product, carrying its status plus an
 * optional attachment, unit, type and comment.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class ActDisagreementDefect(
    val id: String,
    val plu: String,
    val count: Float,
    val name: String,
    val attachment: ActDisagreementAttachment?,
    val unit: ProductUnit?,
    val type: String?,
    val status: DefectStatus,
    val comment: String?
)
