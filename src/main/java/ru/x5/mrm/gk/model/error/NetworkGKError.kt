/*
 * Holds a deserialized network error, taking its text from the JSON "message" field.
 */
package ru.x5.mrm.gk.model.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NetworkGKError(
    @SerialName("message")
    val gkMessage: String? = null,
    val code: String? = null
) {

    /**
     * Falls back to code, and throws NullPointerException when both are null.
     */
    val message: String
        get() = gkMessage ?: code ?: throw NullPointerException("Network GKError message is null")
}
