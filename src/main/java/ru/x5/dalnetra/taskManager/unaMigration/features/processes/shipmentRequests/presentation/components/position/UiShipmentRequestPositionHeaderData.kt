/*
 * Immutable value holder for the header of a shipment request position, carrying product identity,
 * unit, quantity, optional stock and several boolean flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only plu, unit and quantity must be supplied; every other property defaults to null or false
 * when omitted.
 */
data class UiShipmentRequestPositionHeaderData(
    val id: Long? = null,
    val plu: String,
    val name: String? = null,
    val photoUrl: String? = null,
    val unit: ProductUnit,
    val quantity: Float,
    val stock: Float? = null,
    val inputByUom: Boolean = false,
    val isVeterinaryRisk: Boolean = false,
    val isEGAIS: Boolean = false,
    val isHonestSign: Boolean = false,
)
