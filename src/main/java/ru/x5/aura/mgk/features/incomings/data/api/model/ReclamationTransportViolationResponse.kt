/*
 * Serializable reclamation transport violation entry; only description may be null, so name and
 * information must be present.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationTransportViolationResponse(
    val name: String,
    val description: String?,
    val information: String,
)
