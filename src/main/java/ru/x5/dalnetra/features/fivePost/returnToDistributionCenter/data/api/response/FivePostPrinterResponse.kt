/*
 * Kotlinx-serializable printer description, where the JSON keys defaultPrinter and thermo fill the
 * isDefaultPrinter and isThermo properties.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FivePostPrinterResponse(
    val name: String,
    @SerialName("defaultPrinter") val isDefaultPrinter: Boolean,
    val type: Type,
    @SerialName("thermo") val isThermo: Boolean
) {

    /**
     * Printer type is decoded from the exact names SYSTEM or MOBILE, and by default any other
     * string fails decoding.
     */
    @Serializable
    internal enum class Type {
        SYSTEM,
        MOBILE
    }
}
