/*
 * Declares the supplier search contract and the relative endpoint path that the implementation
 * hands to the HTTP client.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data.api

import ru.x5.aura.mgk.features.movementsparticipants.data.api.model.SupplierResponse

internal interface GoodsMovementParticipantApi {
    object Urls {
        fun suppliers(): String {
            return "api/suppliers"
        }
    }

    suspend fun getSuppliersByIdOrName(
        idOrNameContains: String?,
        worksWithRecyclables: Boolean?,
    ): List<SupplierResponse>
}
