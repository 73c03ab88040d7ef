/*
 * Serializable holder for one required, non-null text value; there is no default, so the field
 * must be present.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TranscriptionResponse(
    val text: String
)
