/*
 * Describes one row holding a tappable text field. Rows count as the same item when their ids
 * match. Their contents are unchanged only when every constructor property is equal, so any
 * changed field causes a rebind.
 */
package ru.x5.mrm.delegates.v1.inputText

import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class ClickableTextItem(
    val id: String,
    val text: String? = null,
    val hint: String? = null,
    val errorMessage: String? = null,
    @DrawableRes val endIcon: Int? = null,
    val endIconTint: ColorStateList? = null,
    val margins: Margins? = null,
    val isEnabled: Boolean = true
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // The type check comes first, so an item of another type with the same id is never treated
        // as the same row.
        return newItem is ClickableTextItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data-class equality compares all constructor properties, including text, error, icon,
        // tint, margins and enabled state.
        return newItem == this
    }
}
