/*
 * Serializable request with optional ean and dataMatrix fields, the latter sent under JSON key
 * tobaccoCis, plus a required isConfirmed flag sent as pluNotInPalletConfirmed.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.data.api.model.StringValue

@Serializable
data class ReclamationCheckDataMatrixRequest(
    @SerialName("ean")
    val ean: String?=null,
    @SerialName("tobaccoCis")
    val dataMatrix: StringValue?=null,
    @SerialName("pluNotInPalletConfirmed")
    val isConfirmed: Boolean
)
