/*
 * Holds one stock movement deserialized by kotlinx.serialization: its quantity, resulting stock,
 * unit code and optional price, comment and promo.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The promo property is read from the JSON key promoType.
 */
@Serializable
class MovementsResponse(
    val dateTime: String,
    val type: String,
    val comment: String?,
    val quantity: Float,
    val resultStock: Float,
    val unitOfMeasureCode: String,
    val sellingPrice: Float?,
    @SerialName("promoType") val promo: String?,
)
