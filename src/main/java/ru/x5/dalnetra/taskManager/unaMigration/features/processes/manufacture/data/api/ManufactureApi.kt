/*
 * Declares the suspend calls of the manufacture backend: listing items, adding a manufacturing
 * journal row and checking one item by id. ManufactureApiImpl implements it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureAddRowToJournalRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureCheckItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureItemResponse

@Deprecated("")
internal interface ManufactureApi {

    suspend fun getManufactures(): List<ManufactureItemResponse>
    /**
     * Returns Unit, so success shows only as returning without throwing.
     */
    suspend fun addRowToManufacturingJournal(
        request: ManufactureAddRowToJournalRequest
    )

    suspend fun checkManufacturingItem(
        itemId: String
    ): ManufactureCheckItemResponse
}
