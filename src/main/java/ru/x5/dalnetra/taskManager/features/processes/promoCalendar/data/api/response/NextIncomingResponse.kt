/*
 * Decodes the next incoming quantity, which defaults to null when the key is absent.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class NextIncomingResponse(
    val quantity: Float? = null
)
