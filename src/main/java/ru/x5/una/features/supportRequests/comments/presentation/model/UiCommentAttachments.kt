/*
 * Holds one comment's attachments as Compose snapshot lists of photo strings and files, plus
 * optional error text.
 */
package ru.x5.una.features.supportRequests.comments.presentation.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile

data class UiCommentAttachments(
    val id: String,
    val photos: SnapshotStateList<String>,
    val files: SnapshotStateList<UiAttachmentFile>,
    val error: String? = null
)
