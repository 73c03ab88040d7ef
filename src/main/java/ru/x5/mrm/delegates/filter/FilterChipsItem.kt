/*
 * List item for a titled row of chip buttons with an optional icon, diffed by id.
 */
package ru.x5.mrm.delegates.filter

import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ButtonData

data class FilterChipsItem(
    val id: String,
    val title: String,
    @DrawableRes val icon: Int? = null,
    var chips: List<ButtonData>
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is FilterChipsItem && id == newItem.id

    /**
     * Uses data-class equality, so a change to any field, chips included, counts as changed
     * content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
