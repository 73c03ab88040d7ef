/*
 * Holds one adapter row with an id, optional title and icon, and optional photo and attachment
 * lists. The id alone decides identity, while title, icon and both lists decide whether the row's
 * content changed.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.isEqualLists

data class AddAttachmentsItem(
    val id: String,
    val title: String? = null,
    val icon: Int? = null,
    val photos: List<PictureItem>? = null,
    val attachments: List<AttachmentItem>? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is AddAttachmentsItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is AddAttachmentsItem
                && title == newItem.title
                && icon == newItem.icon
                && photos isEqualLists newItem.photos
                && attachments isEqualLists newItem.attachments
}
