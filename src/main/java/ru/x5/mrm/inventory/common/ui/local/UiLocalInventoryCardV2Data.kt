/*
 * Carries an immutable local inventory card keyed by id, typed with UiLocalInventoryV2Type and
 * holding no sum; data-class equality and copy cover all seven fields.
 */
package ru.x5.mrm.inventory.common.ui.local

import java.time.LocalDateTime
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type

data class UiLocalInventoryCardV2Data(
    val id: Long,
    val docNumber: String,
    val name: String,
    val creationDateTime: LocalDateTime,
    val positionsCounted: Int,
    val type: UiLocalInventoryV2Type,
    val state: UiLocalInventoryState
)
