/*
 * Data class for one shipment line: plu and name, target and actual quantity, stock, veterinary
 * fields, production and expiration dates, alcohol counts, affordances and a type. As a data class
 * it gets value equality and copy, so callers can change one field with copy; only targetQuantity,
 * quantity and the flag are non-null scalars.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class DataShipmentPosition(
    val id: String,
    val plu: String,
    val itemName: String?,
    val veterinaryRiskQuantity: Float?,
    val targetQuantity: Float,
    val quantity: Float,
    val stock: Float?,
    val unitOfMeasureCode: String?,
    val hasVeterinaryCertificate: Boolean,
    val veterinaryCertificateStatus: String?,
    val productionDateTime: LocalDateTime?,
    val expirationDateTime: LocalDateTime?,
    val bottlingDatesCount: Int?,
    val sizeOfAlcoholSet: Int?,
    val alcoholStampsCount: Int?,
    val egaisStatus: String?,
    val affordances: List<DataShipmentPositionAffordance>,
    val type: DataShipmentPositionType
)
