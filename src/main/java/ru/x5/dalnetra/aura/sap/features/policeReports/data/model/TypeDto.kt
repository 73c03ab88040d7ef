/*
 * Carries a code and name pair, serialized by kotlinx.serialization under the JSON keys code and
 * name.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TypeDto(
    @SerialName("code") val code: String,
    @SerialName("name") val name: String
) {
    companion object
}
