/*
 * Describes one checkbox row for a list adapter, with colors given as resource ids and optional
 * margins.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.ColorRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

data class CheckBoxItem(
    val id: Int,
    val name: String,
    val isEnabled: Boolean,
    val isChecked: Boolean,
    val margins: Margins? = null,
    @ColorRes val checkBoxColor: Int = R.color.checkbox_selector,
    @ColorRes val nameColor: Int? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests on id alone, so a renamed or rechecked box is still the same row.
        return newItem is CheckBoxItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is CheckBoxItem && this == newItem
    }
}
