/*
 * Serializable optional photo references, thumbnail and full size, both defaulting to null.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Photos(
    val thumbnail: String? = null,
    val fullSize: String? = null,
)
