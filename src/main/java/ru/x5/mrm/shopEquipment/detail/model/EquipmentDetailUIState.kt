/*
 * Equipment detail screen state, with every field defaulting to null.
 */
package ru.x5.mrm.shopEquipment.detail.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentDetailUIState(
    val title: String? = null,
    val items: List<AdapterItem>? = null,
    val isMenuVisible: Boolean? = null
)
