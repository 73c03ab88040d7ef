/*
 * Serializes seal numbers, an optional accompanying sheet and additional data into one request
 * body.
 */
package ru.x5.mrm.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the JSON keys fixed even if properties are renamed.
 */
@Serializable
class SealActionRemoveInstallRequest (
    @SerialName("accompanying_sheet") val accompanyingSheet: String?,
    @SerialName("seal_numbers") val sealNumbers: List<String>,
    @SerialName("additional_data") val additionalData: AdditionalData,
)
