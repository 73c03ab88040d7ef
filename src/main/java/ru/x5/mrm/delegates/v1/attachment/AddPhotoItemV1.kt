/*
 * Holds the photo list and optional margins for one attachment row. Any two AddPhotoItemV1 count
 * as the same item, and data-class equality decides whether the row's contents changed and need a
 * rebind.
 */
package ru.x5.mrm.delegates.v1.attachment

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.model.Margins

data class AddPhotoItemV1(
    val photos: List<PictureItem>,
    val margins: Margins? = null
): AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is AddPhotoItemV1
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
