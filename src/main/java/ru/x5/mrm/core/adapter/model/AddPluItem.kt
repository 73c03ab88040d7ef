/*
 * Describes an adapter row keyed by id, with an optional icon and title and a pluCount that
 * defaults to zero.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class AddPluItem(
    val id: String,
    val icon: Int? = null,
    val title: String? = null,
    val pluCount: Int = 0
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is AddPluItem && id == newItem.id

    /**
     * Data-class equality compares all four properties.
     */
    override fun areContentsTheSame(newItem: AdapterItem) =
        newItem is AddPluItem && this == newItem
}
