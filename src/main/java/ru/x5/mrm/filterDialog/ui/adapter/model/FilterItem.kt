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
     * Any two FilterItems count as the same row; only a change of isCheck counts as changed
     * content.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is FilterItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is FilterItem && newItem.isCheck == isCheck
}
