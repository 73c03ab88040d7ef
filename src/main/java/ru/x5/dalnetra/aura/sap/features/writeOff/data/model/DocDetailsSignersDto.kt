/*
 * Holds one document signer decoded by kotlinx.serialization from snake_case JSON keys; all four
 * fields are non-null.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DocDetailsSignersDto(
    @SerialName("full_name") val fullName: String,
    @SerialName("job_title") val jobTitle: String,
    @SerialName("sign_status") val signStatus: String,
    @SerialName("is_signed") val isSigned: Boolean,
)
