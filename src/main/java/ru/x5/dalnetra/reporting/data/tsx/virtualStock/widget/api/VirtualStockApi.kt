/*
 * Declares a suspending call that loads the virtual-stock response for the store given by sapCode.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.api

import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.model.VirtualStockResponse

interface VirtualStockApi {

    suspend fun getVirtualStock(
        sapCode: String
    ): VirtualStockResponse
}
