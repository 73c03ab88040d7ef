/*
 * Groups the UI data that UiSupportRequestDetailedFullMapper builds: the mapped request, a last
 * comment that may be null, and separate lists of request and resolution attachments.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model

import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData

data class UiSupportRequestDetailedFull(
    val uiSupportRequestDetailed: UiSupportRequestDetailed,
    val uiSupportRequestLastComment: UiCommentData?,
    val uiSupportRequestAttachmentList: List<UiAttachmentFile>,
    val uiResolutionAttachmentList: List<UiAttachmentFile>
)
