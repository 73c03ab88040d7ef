/*
 * Photo entry keyed by its path. Since path is its only field, items that match by path also match
 * in contents.
 */
package ru.x5.mrm.delegates.shopEquipment.detail

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentControlPhotoItem(
        val path: String
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) = newItem is EquipmentControlPhotoItem && path == newItem.path

    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem

}
