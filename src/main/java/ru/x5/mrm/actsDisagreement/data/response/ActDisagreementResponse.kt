/*
 * Decodes one disagreement act from JSON via kotlinx.serialization, mapping several wire keys to
 * different property names.
 */
package ru.x5.mrm.actsDisagreement.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent flags decode as false and absent affordances as an empty list; fields without defaults
 * must appear in the JSON.
 */
@Serializable
class ActDisagreementResponse (
    val id: Long,
    @SerialName("reclamationNumber") val number: String,
    val ttnNumber: String,
    val creationDate: String,
    @SerialName("incomingId")val invoiceId: Long,
    @SerialName("supplierName")val supplier: String?,
    val status: String,
    @SerialName("incomingEntrustedFlag")val isEntrusted: Boolean = false,
    @SerialName("positionsType") val type: String,
    @SerialName("needInputShelfLifeboolean")val isNeedInputShelfLife: Boolean = false,
    val affordances: List<String> = listOf()
)
