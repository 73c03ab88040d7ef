/*
 * Display model of one pallet, where number, dcName and dateTime may be null. As a plain class,
 * two instances are equal only by reference.
 */
package ru.x5.mrm.rollcages.palletSort.pallet.model

import java.time.LocalDateTime
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus

class UiPallet(
    val id: String,
    val number: String?,
    val dcName: String?,
    val status: PalletStatus,
    val itemQuantity: Int,
    val dateTime: LocalDateTime?,
)
