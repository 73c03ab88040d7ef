/*
 * Serializable code and name pair; neither has a default, so both must be present when decoded.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffReasonResponse(
    val code: String,
    val name: String
)
