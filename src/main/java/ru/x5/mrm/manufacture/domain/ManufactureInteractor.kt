/*
 * Converts repository responses into domain objects and back: list entries become Manufacture, a
 * check response becomes a ManufactureProduct with times cut to whole minutes, and addRowToJournal
 * builds the journal request from a chosen Manufacture and that product. Dates are sent as strings
 * in the DD_MM_YYYY_HH_MM_SS pattern.
 */
package ru.x5.mrm.manufacture.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.manufacturing.ManufactureAddRowToJournalRequest
import ru.x5.mrm.manufacture.data.ManufactureRepository

class ManufactureInteractor(private val repository: ManufactureRepository) {

    suspend fun loadManufactureList(): List<Manufacture> = repository.loadManufactureList()
        .map { Manufacture(it.id, it.name) }

    suspend fun checkManufactureProduct(itemId: String): ManufactureProduct = repository.checkManufactureProduct(itemId).let {
        // Own production is dated now; otherwise the server's production date is used
        val productionDateTime = if (it.ownProduction == true) {
            // Seconds and nanos are zeroed, so 14:37:52.4 becomes 14:37:00; the parsed server date
            // below gets the same truncation.
            LocalDateTime.now()
                .withSecond(0)
                .withNano(0)
        } else {
            it.productionDateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS)
                .withSecond(0)
                .withNano(0)
        }

        val itemName = it.itemName.orEmpty()
        // An unknown or missing unit code falls back to ProductUnit.ST.
        val unit = ProductUnit.of(it.uomCode) ?: ProductUnit.ST
        ManufactureProduct(
            plu = it.article,
            name = itemName,
            unit = unit,
            measure = it.uomName,
            isOwnProduction = it.ownProduction ?: false,
            quantity = it.quantity,
            sentToStoreDateTime = LocalDateTime.now()
                .withSecond(0)
                .withNano(0),
            productionDateTime = productionDateTime
        )
    }

    suspend fun addRowToJournal(
        manufacture: Manufacture,
        product: ManufactureProduct,
    ) {
        // Each !! throws NullPointerException if the product lacks plu, quantity or either date,
        // before any request is sent.
        val request = ManufactureAddRowToJournalRequest(
            manufactoryId = manufacture.id,
            article = product.plu!!,
            quantity = product.quantity!!,
            scanDateTime = product.sentToStoreDateTime!!.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            productionDateTime = product.productionDateTime!!.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
        )
        repository.addRowToJournal(request)
    }
}
