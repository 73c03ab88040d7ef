/*
 * Deserializes an arrival's veterinary data; both strings are required, so missing keys fail
 * decoding.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class ArrivalVeterinaryResponse(
    val status: String,
    val statusType: String,
)
