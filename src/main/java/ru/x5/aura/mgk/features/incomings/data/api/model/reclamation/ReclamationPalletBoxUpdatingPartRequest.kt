/*
 * Serializable body carrying only the check-finished flag, sent under the JSON key checkFinished.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletBoxUpdatingPartRequest(
    @SerialName("checkFinished")
    val isCheckFinished: Boolean,
)
