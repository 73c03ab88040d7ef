/*
 * Holds the immutable values that a shipment request position card displays, together with flags
 * for which actions and date parts are marked editable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Every flag defaults to false and every optional text or date to null, so passing only id, plu,
 * unit and quantity gives a card with canBeUpdated, canBeDeleted, both edit flags and revealed all
 * off.
 */
data class UiShipmentRequestPositionCardData(
    val id: Long,
    val plu: String,
    val name: String? = null,
    val photoUrl: String? = null,
    val unit: ProductUnit,
    val quantity: Float,
    val defectName: String? = null,
    val expirationDateTime: LocalDateTime? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    val revealed: Boolean = false
)
