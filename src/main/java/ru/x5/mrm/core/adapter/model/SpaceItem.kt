/*
 * Describes a spacer row with an optional height, a color that defaults to the separator resource,
 * vertical margins and an id matched in diffs.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.ColorRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.resources.R

class SpaceItem(
    val height: Int? = null,
    @ColorRes val color: Int? = R.color.separator,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val id: String? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is SpaceItem && id == newItem.id

    /**
     * SpaceItem is not a data class and overrides no equals, so this holds only for the same
     * instance.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem == this
}
