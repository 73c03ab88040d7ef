/*
 * Immutable value pairing an attachment's id and type with its URL.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain.model

import ru.x5.mrm.core.model.AttachmentType

data class ActDisagreementAttachment(
    val id: Long,
    val type: AttachmentType,
    val url: String,
)
