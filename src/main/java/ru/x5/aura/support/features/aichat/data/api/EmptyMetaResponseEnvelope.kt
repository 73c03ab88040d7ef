/*
 * Wraps a serializable payload under a single response field and nothing else.
 */
package ru.x5.aura.support.features.aichat.data.api

import kotlinx.serialization.Serializable

@Serializable
internal data class EmptyMetaResponseEnvelope<T>(
    val response: T
)
