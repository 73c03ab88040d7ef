/*
 * Holds the data for one filter row, where a null value means nothing is selected.
 */
package ru.x5.mrm.delegates.v1.filter

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SimpleFilterItem(
    val id: Int,
    val title: String,
    val value: String? = null,
    val margins: Margins? = null,
) : AdapterItem {
    /**
     * Rows with the same id count as the same row, even if their title or value differs.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is SimpleFilterItem && id == newItem.id

    /**
     * Uses data-class equality, so any change to id, title, value or margins counts as new
     * content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem == this
}
