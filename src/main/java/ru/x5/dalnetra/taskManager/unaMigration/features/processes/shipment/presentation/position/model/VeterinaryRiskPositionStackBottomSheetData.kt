/*
 * Carries one position's identifier, optional production and expiration date-times and optional
 * product unit as an immutable value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Each nullable field may be null, so dates or unit can be absent while the id stays required.
 */
@Serializable
@Deprecated("")
data class VeterinaryRiskPositionStackBottomSheetData(
    val id: String,
    val productionDate: LocalDateTime?,
    val expirationDate: LocalDateTime?,
    val unit: ProductUnit?,
)
