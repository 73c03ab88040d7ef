/*
 * Bundles a detailed support request with its optional latest comment and separate internal
 * attachment lists for the request and for its resolution.
 */
package ru.x5.una.features.supportRequests.detailed.domain.model

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.comments.domain.model.Comment

data class SupportRequestDetailedFullInfo(
    val supportRequestDetailed: SupportRequestDetailed,
    val lastComment: Comment?,
    val supportRequestAttachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>,
    val resolutionAttachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>
)
