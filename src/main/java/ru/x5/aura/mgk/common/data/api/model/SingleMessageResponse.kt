/*
 * Deserializes a response holding a single message text that may be null.
 */
package ru.x5.aura.mgk.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SingleMessageResponse(
    val message: String?,
)
