/*
 * Holds one error entry's message text and optional code, read through a custom deserializer.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import kotlinx.serialization.Serializable

@Serializable(with = AuraErrorFieldResponseDeserializer::class)
data class AuraErrorFieldResponse(
    val text: String,
    val code: String? = null
)
