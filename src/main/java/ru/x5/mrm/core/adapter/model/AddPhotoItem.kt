/*
 * Carries a photo list, optional empty message, edit flag and margins as one adapter row, and any
 * two such rows count as the same item.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

class AddPhotoItem(
    val photos: List<PictureItem>,
    val emptyMessage: String? = null,
    val isEdit: Boolean,
    val margins: Margins? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is AddPhotoItem

    /**
     * Without an equals override this is reference equality, so a freshly built item always reads
     * as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem) =
        newItem is AddPhotoItem && this == newItem
}
