/*
 * Describes one switch row for the adapter; diffing matches rows by id and redraws a row when any
 * of its fields differs.
 */
package ru.x5.mrm.delegates.v1.switch_

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SwitchItem(
    val id: String,
    val title: String,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val margins: Margins? = null,
) : AdapterItem {


    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is SwitchItem && id == newItem.id

    /**
     * Data-class equality compares all five fields, margins included.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = newItem == this
}
