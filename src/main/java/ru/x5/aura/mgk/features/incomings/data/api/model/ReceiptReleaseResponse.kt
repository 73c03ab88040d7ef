/*
 * Serializable release response with a nullable message and a nullable document list read from the
 * JSON key "reports".
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptReleaseResponse(
    val message: String?,
    @SerialName("reports")
    val printDocsList: List<PrintDocResponse>?
)
