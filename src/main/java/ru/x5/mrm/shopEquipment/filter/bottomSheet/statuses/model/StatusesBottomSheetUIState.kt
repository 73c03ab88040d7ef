/*
 * Snapshot of the sheet built by the state manager; chosen ids and items stay null until a state
 * supplies them.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class StatusesBottomSheetUIState(
    val chosenStatuses: List<Int>? = null,
    val items: List<AdapterItem>? = null,
    val statusFilterTitle: String = "",
    val footerData: FooterData
)
