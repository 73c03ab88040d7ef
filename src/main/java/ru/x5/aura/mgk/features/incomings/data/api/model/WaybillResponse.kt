package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * The waybill (TTN) of a receipt's documents; date is sent as day.month.year text.
 */
@Serializable
data class WaybillResponse(
    val number: String? = null,
    val date: String? = null,
    val blockedByEgais: Boolean? = null,
)
