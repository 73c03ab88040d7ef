/*
 * Immutable UI model of one comment: its id, time, optional text, attached files, optional author
 * details and a flag for showing a date header.
 */
package ru.x5.una.features.comments.common.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import java.time.LocalDateTime

/**
 * Each instance gets its own new attachments list from the default, but copy() passes the same
 * observable list object along.
 */
data class UiCommentData(
    val id: Int,
    val dateTime: LocalDateTime,
    val text: String?,
    val attachments: SnapshotStateList<UiAttachmentFile> = mutableStateListOf(),
    val commentOwnerPhotoUrl: String? = null,
    val commentOwnerFirstName: String? = null,
    val commentOwnerLastName: String? = null,
    val shouldShowDateHeader: Boolean = false
)
