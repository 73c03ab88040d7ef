/*
 * Turns a server check response into a domain product and fills defaults for missing fields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto.ManufactureCheckItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct

@Deprecated("")
internal object ManufactureCheckItemResponseToManufactureProductMapper {

    /**
     * A null item name becomes empty, a unit that ProductUnit.of cannot resolve falls back to ST,
     * and a null own-production flag means false. sentToStoreDateTime is never read from the
     * response; it is the current time at mapping. The production time is parsed with the same
     * format the repository uses to write it back.
     */
    operator fun invoke(
        response: ManufactureCheckItemResponse
    ) = ManufactureProduct(
        plu = response.article,
        name = response.itemName.orEmpty(),
        unit = ProductUnit.of(response.uomCode) ?: ProductUnit.ST,
        measure = response.uomName,
        isOwnProduction = response.ownProduction ?: false,
        quantity = response.quantity,
        sentToStoreDateTime = LocalDateTime.now(),
        productionDateTime = LocalDateTimeFormat
            .dd_MM_yyyy_hh_mm_ss
            .parse(response.productionDateTime)
    )
}
