/*
 * List item for a titled filter row with optional icon, value and margins, diffed by id.
 */
package ru.x5.mrm.delegates.filter

import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class FilterItem(
    val id: String,
    val title: String,
    @DrawableRes val icon: Int? = null,
    val value: String? = null,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is FilterItem && id == newItem.id

    /**
     * Compares every constructor field through data-class equality.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
