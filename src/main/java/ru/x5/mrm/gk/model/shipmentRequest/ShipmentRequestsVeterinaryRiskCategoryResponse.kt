package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * ответ с категорией ветеринарного риска
 */
@Serializable
data class ShipmentRequestsVeterinaryRiskCategoryResponse(
    val number: String,
    val type: String
)
