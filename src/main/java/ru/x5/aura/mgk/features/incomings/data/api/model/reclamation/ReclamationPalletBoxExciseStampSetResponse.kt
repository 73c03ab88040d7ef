/*
 * Serializable model grouping a list of stamp entries, each number plus status, under a numeric
 * id.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletBoxExciseStampSetResponse(
    val id: Long,
    val stamps: List<ReclamationPalletBoxExciseStampResponse>
)
