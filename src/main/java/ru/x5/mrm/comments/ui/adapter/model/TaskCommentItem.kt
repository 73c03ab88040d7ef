/*
 * Holds one task comment row for a list adapter; rows are matched by id and their contents
 * compared by data-class equality.
 */
package ru.x5.mrm.comments.ui.adapter.model

import java.util.Date

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.PhotoWrapper

data class TaskCommentItem(
    val id: String,
    val date: Date? = null,
    val name: String? = null,
    val photoWrapper: PhotoWrapper,
    val position: String? = null,
    val text: String? = null,
    val attachedPhotoPaths: List<PictureItem>,
    val isEditable: Boolean = false,
    val isBottomSeparatorVisible: Boolean = false,
    val attachments: List<AttachmentItem>,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * Matches rows by id only, so a changed comment with the same id counts as the same row.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskCommentItem && this.id == newItem.id

    /**
     * Data-class equality compares every constructor field, so any change marks the contents as
     * different.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        this == newItem
}
