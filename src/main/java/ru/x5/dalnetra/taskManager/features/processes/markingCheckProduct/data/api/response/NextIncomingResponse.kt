/*
 * Decodes the date-time and quantity of the next incoming delivery.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

/**
 * Both fields accept JSON null, and deliveryDateTime stays an unparsed string.
 */
@Serializable
internal data class NextIncomingResponse(
    val deliveryDateTime: String?,
    val quantity: Int?,
)
