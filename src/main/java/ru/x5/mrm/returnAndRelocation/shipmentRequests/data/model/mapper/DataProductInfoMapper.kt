/*
 * Maps a price-check response into DataProductInfo, taking the article as plu and the full name as
 * name.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataProductInfo

internal object DataProductInfoMapper : (PriceCheckResponse) -> DataProductInfo {

    override fun invoke(response: PriceCheckResponse) =
        with(response) {
            // When ProductUnit.of returns null for the unit code, the unit falls back to
            // ProductUnit.ST, so the result always has a unit.
            DataProductInfo(
                plu = article,
                name = fullName,
                unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
            )
        }

}
