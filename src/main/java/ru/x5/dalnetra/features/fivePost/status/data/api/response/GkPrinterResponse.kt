/*
 * Deserialized printer entry; the JSON keys defaultPrinter and thermo fill isDefaultPrinter and
 * isThermo, and all four keys are required.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GkPrinterResponse(
    val name: String,
    @SerialName("defaultPrinter") val isDefaultPrinter: Boolean,
    val type: GkPrinterType,
    @SerialName("thermo") val isThermo: Boolean,
)
