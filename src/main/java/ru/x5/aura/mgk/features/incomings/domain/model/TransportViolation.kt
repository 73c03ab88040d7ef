/*
 * Serializable transport violation record; only description may be null.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TransportViolation(
    val name: String,
    val description: String?,
    val information: String
)
