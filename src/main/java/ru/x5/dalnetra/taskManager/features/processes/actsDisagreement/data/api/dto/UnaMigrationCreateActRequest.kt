/*
 * Request body for creating an act on one invoice, serialized with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * invoiceId is written under the JSON key incomingId, and type is QUANTITY unless the caller
 * passes another value.
 */
@Serializable
data class UnaMigrationCreateActRequest(
    @SerialName("incomingId") val invoiceId: String,
    val type: String = "QUANTITY",
    val positionsType: String? = null,
    val status: String,
)
