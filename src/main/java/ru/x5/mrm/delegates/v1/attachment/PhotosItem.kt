package ru.x5.mrm.delegates.v1.attachment

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.model.Margins

/**
 * v1 модель - Данные для [photoItemsAdapterDelegateV1]
 *
 * @param photos список данных о фото
 */
data class PhotosItem(
    val photos: List<PictureItem>,
    val margins: Margins? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is PhotosItem

    /**
     * Data class equality compares both photos and margins.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
