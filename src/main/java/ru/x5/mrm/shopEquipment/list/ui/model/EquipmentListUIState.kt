/*
 * Screen state holding adapter rows, null by default, and whether a filter is applied.
 */
package ru.x5.mrm.shopEquipment.list.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentListUIState(
        val items: List<AdapterItem>? = null,
        val isFilterApply: Boolean = false
)
