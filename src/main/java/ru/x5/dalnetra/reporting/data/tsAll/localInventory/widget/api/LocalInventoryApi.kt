/*
 * Declares the suspend call that fetches the local inventory widget response for one store's SAP
 * code.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.api

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model.LocalInventoryResponse

interface LocalInventoryApi {
    suspend fun getLocalInventoryResponse(
        sapCode: String
    ): LocalInventoryResponse
}
