/*
 * Wraps a single nullable message string, serializable with kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationUpdateResult(
    val message: String?
)
