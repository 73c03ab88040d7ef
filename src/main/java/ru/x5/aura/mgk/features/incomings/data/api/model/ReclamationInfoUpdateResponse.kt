/*
 * Serializable reply to a reclamation info update, carrying one optional message text.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationInfoUpdateResponse(
    val message: String?
)
