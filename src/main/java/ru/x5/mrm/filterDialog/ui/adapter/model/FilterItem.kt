package ru.x5.mrm.filterDialog.ui.adapter.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class FilterItem(
    val id: Int,
    val isCheck: Boolean,
    val isSelectAll: Boolean,
    val icon: Drawable?,
    val title: String
) : AdapterItem {

    /**
     * Two FilterItems count as the same row when their ids match; a change of isCheck, title
     * or icon counts as changed content.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is FilterItem && newItem.id == id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is FilterItem && newItem.isCheck == isCheck &&
            newItem.title == title && newItem.icon == icon
}
