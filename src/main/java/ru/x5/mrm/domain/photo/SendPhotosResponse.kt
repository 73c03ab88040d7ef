/*
 * Decoded reply with a state and a message; neither has a default, so both must be present.
 */
package ru.x5.mrm.domain.photo

import kotlinx.serialization.Serializable

@Serializable
class SendPhotosResponse(
    val state: String,
    val message: String
)
