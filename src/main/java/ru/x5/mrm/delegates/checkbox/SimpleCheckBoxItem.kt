/*
 * Data for one checkbox row, which is enabled by default, has no paddings and uses a selector
 * tint.
 */
package ru.x5.mrm.delegates.checkbox

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.resources.R

data class SimpleCheckBoxItem(
    val id: Int,
    val name: String,
    val isEnabled: Boolean = true,
    val isChecked: Boolean,
    val paddings: Paddings? = null,
    val checkBoxColor: Int = R.color.checkbox_selector,
    val nameColor: Int? = null,
    val backgroundColor: Int? = null,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Rows match by id alone, so a changed name or checked state still counts as the same row.
        return newItem is SimpleCheckBoxItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Compares every constructor field through data class equality.
        return this == newItem
    }
}
