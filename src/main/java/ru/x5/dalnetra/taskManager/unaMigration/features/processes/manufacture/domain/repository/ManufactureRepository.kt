/*
 * Suspending contract through which the manufacture use cases reach data: loading the list,
 * writing a journal row and looking up a product by item id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct

@Deprecated("")
interface ManufactureRepository {
    suspend fun loadManufactureList(): List<Manufacture>
    suspend fun addRowToJournal(manufacture: Manufacture, product: ManufactureProduct)
    /**
     * May return null, so callers must handle a missing product.
     */
    suspend fun checkManufactureProduct(itemId: String): ManufactureProduct?
}
