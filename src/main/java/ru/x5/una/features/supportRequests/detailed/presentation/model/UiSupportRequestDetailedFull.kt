/*
 * Bundles a detailed support request with its optional last comment and its attachments.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model

import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentData

/**
 * Request attachments and resolution attachments are kept in separate lists, and only the last
 * comment may be absent.
 */
internal data class UiSupportRequestDetailedFull(
    val uiSupportRequestDetailed: UiSupportRequestDetailed,
    val uiSupportRequestLastComment: UiCommentData?,
    val uiSupportRequestAttachmentList: List<UiAttachmentFile>,
    val uiResolutionAttachmentList: List<UiAttachmentFile>
)
