/*
 * Serializable receipt release warning reply holding plain messages and individual warnings,
 * either of which may be null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptReleaseWarningResponse(
    val messages: List<String>?,
    @SerialName("confirmMessages")
    val individualWarnings: List<ReceiptIndividualWarningResponse>?,
)
