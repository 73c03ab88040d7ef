/*
 * Holds a photo path with an edit flag, usable as an adapter item and, through @Parcelize, as a
 * Parcelable.
 */
package ru.x5.mrm.core.adapter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.adapter.diff.AdapterItem

/**
 * Фотография.
 * @property path - Путь к фотографии.
 * @property isEdit - Признак редактирования.
 */
@Parcelize
data class PictureItem(
    val path: String,
    val isEdit: Boolean = true
) : AdapterItem, Parcelable {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Entries with the same path are the same item, whatever their isEdit flag.
        return newItem is PictureItem && path == newItem.path
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Contents use data-class equality, so path and isEdit must both match.
        return newItem == this
    }
}
