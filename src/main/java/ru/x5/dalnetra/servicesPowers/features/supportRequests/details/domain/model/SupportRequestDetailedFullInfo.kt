/*
 * Groups a detailed support request with its last comment, wrapped in a Result so a failed comment
 * load travels with it, plus separate request and resolution attachment lists.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

data class SupportRequestDetailedFullInfo(
  val supportRequestDetailed: SupportRequestDetailed,
  val lastComment: Result<Comment?>,
  val supportRequestAttachments: List<InternalAttachmentFileInfo>,
  val resolutionAttachments: List<InternalAttachmentFileInfo>
)
