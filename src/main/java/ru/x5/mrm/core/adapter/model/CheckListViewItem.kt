/*
 * Describes one checklist row for a list adapter: optional title, icon, color and button.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ButtonData

data class CheckListViewItem(
    val id: Int,
    val title: String?,
    @DrawableRes val icon: Int? = null,
    @ColorRes val color: Int? = null,
    val button: ButtonData? = null,
    val isFullButtonOutput: Boolean = false
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is CheckListViewItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data class equality compares every field and fails for any other type, so no type check
        // is needed.
        return this == newItem
    }
}
