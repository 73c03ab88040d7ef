/*
 * Holds immutable header values for one local inventory; unlike the card data, totalSum must
 * always be passed, and canBeNameEdited stays false unless a caller sets it.
 */
package ru.x5.mrm.inventory.common.ui.local

import java.time.LocalDateTime
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType

data class UiLocalInventoryHeaderData(
    val id: Long,
    val docNumber: String,
    val name: String,
    val creationDateTime: LocalDateTime,
    val positionsCounted: Int,
    val type: UiLocalInventoryType,
    val state: UiLocalInventoryState,
    val totalSum: Double,
    val canBeNameEdited: Boolean = false
)
