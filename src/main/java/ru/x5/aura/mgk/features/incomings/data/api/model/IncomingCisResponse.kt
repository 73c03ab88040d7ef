/*
 * Serializable reply carrying a message and a butchNumber, either of which may be null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class IncomingCisResponse(
    val message: String?,
    val butchNumber: String?
)
