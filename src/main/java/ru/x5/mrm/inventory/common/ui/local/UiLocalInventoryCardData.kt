/*
 * Holds an immutable snapshot of one local inventory for display, with its type, state and counted
 * positions; totalSum falls back to 0.0 when a caller omits it.
 */
package ru.x5.mrm.inventory.common.ui.local

import java.time.LocalDateTime
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType

data class UiLocalInventoryCardData(
    val id: Long,
    val docNumber: String,
    val name: String,
    val creationDateTime: LocalDateTime,
    val positionsCounted: Int,
    val type: UiLocalInventoryType,
    val state: UiLocalInventoryState,
    val totalSum: Double = 0.0
)
