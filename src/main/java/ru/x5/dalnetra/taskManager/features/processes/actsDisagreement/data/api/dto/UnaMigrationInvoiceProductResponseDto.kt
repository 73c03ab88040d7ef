/*
 * Kotlinx-serialization model of one invoice product row, mapping JSON keys itemName,
 * unitOfMeasureCode and targetQuantity onto shorter property names.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date-time fields accept JSON null and are kept as unparsed strings.
 */
@Serializable
class UnaMigrationInvoiceProductResponseDto(
    val id: String,
    val article: String,
    @SerialName("itemName")
    val name: String,
    @SerialName("unitOfMeasureCode")
    val unit: String,
    @SerialName("targetQuantity")
    val quantity: Float,
    val expirationDateTime: String?,
    val productionDateTime: String?,
    val palletId: Long,
    val palletNumber: String
)
