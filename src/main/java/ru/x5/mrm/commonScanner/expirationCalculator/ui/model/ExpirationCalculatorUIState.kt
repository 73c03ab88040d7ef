/*
 * Immutable snapshot of the calculator screen, where every field except the unit is nullable and
 * may hold no value.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui.model

import java.time.LocalDateTime

data class ExpirationCalculatorUIState(
    val productionDate: LocalDateTime?,
    val shelfLife: Int?,
    val shelfLifeUnit: ShelfLifeUnit,
    val expirationDate: LocalDateTime?,
)
