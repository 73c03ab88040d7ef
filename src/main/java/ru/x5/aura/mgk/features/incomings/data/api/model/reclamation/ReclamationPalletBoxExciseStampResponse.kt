/*
 * Serializable model pairing an excise stamp number with its check status, both kept as strings.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletBoxExciseStampResponse(
    val number: String,
    val checkStatus: String
)
