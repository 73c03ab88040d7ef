/*
 * Holds one JSON record decoded with kotlinx.serialization, where several JSON keys are mapped to
 * differently named Kotlin properties.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnaMigrationActDisagreementResponse(
    val id: Long,
    @SerialName("reclamationNumber")
    val number: String,
    val ttnNumber: String,
    val creationDate: String,
    @SerialName("incomingId")
    val invoiceId: Long,
    @SerialName("supplierName")
    val supplier: String?,
    val status: String,
    @SerialName("incomingEntrustedFlag")
    val isEntrusted: Boolean = false,
    @SerialName("positionsType")
    val type: String,
    @SerialName("needInputShelfLifeboolean")
    val isNeedInputShelfLife: Boolean = false,
    val affordances: List<String> = emptyList(),
)
