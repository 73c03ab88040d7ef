/*
 * Serializable request body holding only a session ID, which, unlike in the confirm request,
 * cannot be null.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentInfoExcludeCargoesRequest(
    val sessionId: String
)
