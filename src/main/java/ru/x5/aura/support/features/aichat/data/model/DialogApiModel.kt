/*
 * Pairs a nullable dialog payload with nullable metadata for kotlinx.serialization.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DialogApiModel(
    val response: DialogResponse?,
    val meta: MetaResponse?
)
