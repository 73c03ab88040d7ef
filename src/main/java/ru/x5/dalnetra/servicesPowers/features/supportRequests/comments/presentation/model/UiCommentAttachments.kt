/*
 * Holds one comment's attachments in snapshot state lists, so Compose readers of photos or files
 * recompose when items are added or removed; error stays null unless set.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile

@Stable
data class UiCommentAttachments(
    val id: String,
    val photos: SnapshotStateList<String>,
    val files: SnapshotStateList<UiAttachmentFile>,
    val error: String? = null
)
