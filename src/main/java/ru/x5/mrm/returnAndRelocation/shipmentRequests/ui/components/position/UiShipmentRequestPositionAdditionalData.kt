/*
 * Carries the secondary details of a shipment request position: quantity in a product unit,
 * production and expiry moments, the defect name, and whether each may be edited.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

/**
 * Both date-times and the defect name default to null, and all edit flags and inputByUom default
 * to false.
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
