/*
 * Request body that sends a denomination count under the JSON key "denominationAmount".
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BalanceInspectionUpdateRequest(
    @SerialName("denominationAmount")
    val denominationCount: DenominationCountResponse,
) {
    /**
     * With kotlinx.serialization this value is written only when the Json instance has
     * encodeDefaults enabled.
     */
    val device: String = "mgk"
}
