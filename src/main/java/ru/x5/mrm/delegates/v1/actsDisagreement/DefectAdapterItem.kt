/*
 * Carries the display values of one defect row and lets the list diff match rows by defect name.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class DefectAdapterItem(
    val name: String,
    val count: String,
    val type: String,// Название типа брака
    val photoUrl: String?,
    val status: String,
    val statusColor: Int,
    val comment: String?,
    val margins: Margins? = null,
) : AdapterItem {

    /**
     * Rows match by name alone, so two defects with the same name count as one item when diffing.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is DefectAdapterItem && this.name == newItem.name

    /**
     * Data-class equality covers every field, margins included.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
