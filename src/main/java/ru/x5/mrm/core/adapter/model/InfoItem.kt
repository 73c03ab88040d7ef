/*
 * Holds a titled info row with an optional icon, an optional value and a warning flag, tagged with
 * a type enum.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class InfoItem(
    val icon: Drawable?,
    val title: String,
    val value: String?,
    val isShowWarning: Boolean = false,
    val type: Type = Type.OTHER
) : AdapterItem {

    enum class Type {
        SCHEDULE,
        EDIT_SHIFT,
        OTHER
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is InfoItem

    /**
     * The type field is left out, so two rows that differ only in type compare as equal content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return (newItem is InfoItem) &&
                icon == newItem.icon &&
                title == newItem.title &&
                value == newItem.value &&
                isShowWarning == newItem.isShowWarning
    }
}
