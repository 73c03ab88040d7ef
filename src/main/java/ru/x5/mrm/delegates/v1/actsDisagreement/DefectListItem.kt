/*
 * Adapter row holding id, name, optional photo URL and quantity text, diffed by id.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DefectListItem(
    val id: Long,
    val name: String,
    val photo: String?,
    val quantity: String
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is DefectListItem && id == newItem.id

    /**
     * Data-class equality, so any change in name, photo or quantity marks the row as changed.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
