/*
 * Immutable, deprecated record pairing an attachment id with its shared AttachmentType and a URL
 * string.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

@Deprecated("")
data class ActDisagreementAttachment(
    val id: Long,
    val type: AttachmentType,
    val url: String
)
