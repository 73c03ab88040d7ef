/*
 * Serializable cargo status history, where the pickup cargo id and the whole transition list may
 * each be null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class StatusHistoryResponse(
    val cargoId: String,
    val pickupCargoId: String?,
    val statusHistory: List<StatusItemResponse>?
) {
    /**
     * One transition, holding the status before and after it.
     */
    @Serializable
    data class StatusItemResponse(
        val before: String,
        val after: String
    )
}
