/*
 * Carries a position's quantity and unit, optional production and expiration date-times, a defect
 * name, and the flags tied to them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Unlike the card data, it has no id or plu but adds productionDateTime and defectCanBeChanged;
 * flags default to false and optional values to null.
 */
data class UiShipmentRequestPositionAdditionalData(
    val unit: ProductUnit,
    val quantity: Float,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val defectCanBeChanged: Boolean = false,
    val defectName: String? = null,
    val inputByUom: Boolean = false
)
