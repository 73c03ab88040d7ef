/*
 * Read-only pallet summary; releaseDate and dcName may be null, and every other field is always
 * set.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model

import java.time.LocalDateTime

class DataPallet(
    val id: String,
    val number: String,
    val releaseDate: LocalDateTime?,
    val dcName: String?,
    val status: String,
    val itemQuantity: Int
)
