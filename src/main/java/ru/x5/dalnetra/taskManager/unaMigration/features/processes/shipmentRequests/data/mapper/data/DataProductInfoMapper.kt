/*
 * Builds DataProductInfo from a price-check response, copying article and full name and resolving
 * the unit code through ProductUnit.of, with ProductUnit.ST as the fallback when that returns
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataProductInfo

object DataProductInfoMapper {

    operator fun invoke(response: PriceCheckResponse): DataProductInfo = DataProductInfo(
        plu = response.article,
        name = response.fullName,
        unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST
    )
}
