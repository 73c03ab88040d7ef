/*
 * Department row for a radio list, matched by its numeric id and compared with full data-class
 * equality.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

/**
 * Модель подразделения для радиоадаптера.
 */
data class RadioDepartmentItem(
    val id: Int,
    val name: String,
    val icon: Drawable,
    val isChecked: Boolean,
    val margins: Margins? = null,
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is RadioDepartmentItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Equality includes the Drawable icon, which Android compares by instance, so a new
        // Drawable for the same picture reports changed contents.
        return this == newItem
    }
}
