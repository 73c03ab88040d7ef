/*
 * Converts a counting response into DataCounting by copying id, number and description unchanged.
 * Being a function-typed object, it can be passed straight to map.
 */
package ru.x5.mrm.inventory.full.data.repository.detail.mapper

import ru.x5.mrm.inventory.full.data.api.detail.model.CountingResponse
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataCounting

object FullInventoryCountingResponseMapper : (CountingResponse) -> DataCounting {

    override fun invoke(response: CountingResponse): DataCounting {
        return DataCounting(
            response.id,
            response.number,
            response.description
        )
    }

}
