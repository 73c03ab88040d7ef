/*
 * Serializable completion response whose message is read from the JSON key msg, with message and
 * numDoc nullable.
 */
package ru.x5.mrm.digitalMarking.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CompletionResultResponse(
    @SerialName("msg") val message: String?,
    val taskDone: Boolean,
    val numDoc: Long?
)
