/*
 * Holds the dialog's text, photo paths, UI attachments and change flag. The defaults describe an
 * empty, unchanged dialog. Both lists default to Compose snapshot lists.
 */
package ru.x5.mrm.comments.ui.compose.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

data class CommentDialogUIState(
    val text: String = "",
    val photos: SnapshotStateList<String> = mutableStateListOf(),
    val attachments: List<UiAttachmentItemData> = mutableStateListOf(),
    val isCommentChanged: Boolean = false,
)
