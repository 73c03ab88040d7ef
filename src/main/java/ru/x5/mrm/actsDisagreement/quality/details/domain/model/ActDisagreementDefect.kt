/*
 * Immutable record of one defect line, with a required status and an optional attachment, unit,
 * type and comment.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain.model

import ru.x5.mrm.core.model.ProductUnit

data class ActDisagreementDefect(
    val id: Long,
    val plu: String,
    val count: Float,
    val name: String,
    val attachment: ActDisagreementAttachment?,
    val unit: ProductUnit?,
    val type: String?,
    val status: DefectStatus,
    val comment: String?
)
