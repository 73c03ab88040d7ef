/*
 * Carries the header fields of one local inventory as a data class, so equality and copy cover all
 * eight properties, including canBeNameEdited.
 */
package ru.x5.mrm.inventory.common.ui.local

import java.time.LocalDateTime

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type

data class UiLocalInventoryHeaderV2Data(
    val id: Long,
    val docNumber: String,
    val name: String,
    val creationDateTime: LocalDateTime,
    val positionsCounted: Int,
    val type: UiLocalInventoryV2Type,
    val state: UiLocalInventoryState,
    val canBeNameEdited: Boolean = false
)
