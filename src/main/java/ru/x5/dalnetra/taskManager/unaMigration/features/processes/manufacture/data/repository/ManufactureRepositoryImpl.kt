/*
 * Connects the manufacture domain layer to ManufactureApi. It lists production entries, checks a
 * scanned item and records a journal row. A product usually comes from checkManufactureProduct and
 * is then passed to addRowToJournal together with a chosen Manufacture. Both methods share one
 * date format, so the dates written back match the dates that were read.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.repository

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.ManufactureApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureAddRowToJournalRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.mapper.ManufactureCheckItemResponseToManufactureProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository.ManufactureRepository

@Deprecated("")
internal class ManufactureRepositoryImpl(
    private val api: ManufactureApi
) : ManufactureRepository {

    /**
     * Copies each API item's id and name into a Manufacture and keeps the server order.
     */
    override suspend fun loadManufactureList(): List<Manufacture> {
        return api.getManufactures().map { item ->
            Manufacture(
                id = item.id,
                name = item.name
            )
        }
    }

    /**
     * The mapper stamps the product with the current time, so calling this later gives a later
     * scan time.
     */
    override suspend fun checkManufactureProduct(itemId: String): ManufactureProduct {
        return ManufactureCheckItemResponseToManufactureProductMapper(
            api.checkManufacturingItem(itemId)
        )
    }

    /**
     * Every product field used here is non-null asserted, so a product missing its plu, quantity
     * or either date throws before the API is called. scanDateTime is taken from
     * sentToStoreDateTime, which is the moment the product was checked, not the moment this row is
     * added.
     */
    override suspend fun addRowToJournal(manufacture: Manufacture, product: ManufactureProduct) {
        api.addRowToManufacturingJournal(
            ManufactureAddRowToJournalRequest(
                manufactoryId = manufacture.id,
                article = product.plu!!,
                quantity = product.quantity!!,
                scanDateTime = LocalDateTimeFormat
                    .dd_MM_yyyy_hh_mm_ss
                    .format(product.sentToStoreDateTime!!),
                productionDateTime = LocalDateTimeFormat
                    .dd_MM_yyyy_hh_mm_ss
                    .format(product.productionDateTime!!),
            )
        )
    }
}
