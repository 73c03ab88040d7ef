package ru.x5.aura.mgk.features.incomings.domain.model.markable

import kotlinx.serialization.Serializable

/**
 * Данные о КМ
 */
@Serializable
data class MarkableAlcoholPositionWithoutCisInfo(
    val withoutCisTargetQuantity: Double?,
    val withoutCisCorrectedQuantity: Double?,
    val targetQuantity: Double?,
    val scannedQuantity: Double?,
    val affordances: List<MarkableAlcoholPositionWithoutCisInfoAffordances>
)
