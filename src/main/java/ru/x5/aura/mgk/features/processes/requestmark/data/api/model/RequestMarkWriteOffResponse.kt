/*
 * Models a serializable response that carries one message string, which may be null.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestMarkWriteOffResponse(
    val message: String?
)
