/*
 * Serializable error body whose message and code fields may both be null.
 */
package ru.x5.mrm.gk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GkErrorResponse(
    @SerialName("message")
    val message: String?,
    @SerialName("code")
    val reasonCode: String?
)
