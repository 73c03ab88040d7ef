/*
 * Describes one checkable department row for a list adapter, holding the icon as a ready Drawable.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class CheckableDepartmentItem(
    val id: Int,
    val name: String,
    val icon: Drawable,
    val isChecked: Boolean,
    val margins: Margins? = null,
    val isEnabled: Boolean = true
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is CheckableDepartmentItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Drawable keeps reference equals, so passing a new icon instance marks the content
        // changed.
        return this == newItem
    }
}
