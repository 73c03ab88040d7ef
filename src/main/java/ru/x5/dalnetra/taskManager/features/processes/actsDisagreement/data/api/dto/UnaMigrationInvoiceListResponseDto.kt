/*
 * Holds one invoice entry decoded from an invoice list response.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ttnNumber and releaseDate are read from the keys consignmentNote and releaseDateTime;
 * releaseDate is kept as an unparsed string, and positionsType accepts null.
 */
@Serializable
data class UnaMigrationInvoiceListResponseDto(
    val id: Long,
    val supplierName: String,
    @SerialName("consignmentNote") val ttnNumber: String,
    @SerialName("releaseDateTime") val releaseDate: String,
    val positionsType: String?,
)
