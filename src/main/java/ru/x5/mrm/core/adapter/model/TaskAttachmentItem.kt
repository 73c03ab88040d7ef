/*
 * Describes one list row holding a task's images, attachments and optional margins, which the
 * adapter's diffing compares against its replacement.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class TaskAttachmentItem(
    val images: List<PictureItem>,
    val attachments: List<AttachmentItem>,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * Every TaskAttachmentItem matches every other, so identity rests on type alone and any change
     * appears only in content.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskAttachmentItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskAttachmentItem && this == newItem
}
