/*
 * Holds a deserialized product price check result: names, excise and alcohol flags, verification
 * status and barcode.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class PriceCheckResponse(
    val article: String?,
    val shortName: String?,
    val fullName: String?,
    @SerialName("excisable") val isExcise: Boolean?,
    @SerialName("alcohol") val isAlcohol: Boolean?,
    val affordances: List<String>? = null,
    val verificationStatus: VerificationStatus?,
    val barcode: BarcodeResponse?
)
