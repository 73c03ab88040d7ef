/*
 * Serializable transport violation model in which only description may be null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TransportViolationResponse(
    val name: String,
    val description: String?,
    val information: String,
)
