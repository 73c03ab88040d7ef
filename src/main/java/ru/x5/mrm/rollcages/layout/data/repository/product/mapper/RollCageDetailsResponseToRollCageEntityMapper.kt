/*
 * Converts a roll cage details response and a list of price checks into a database wrapper that
 * holds the roll cage entity and its product entities. The cage fields are copied straight across.
 * RollCageItemResponseToProductEntityMapper converts the items and is given the cage id, so every
 * product row is tied to its parent cage.
 */
package ru.x5.mrm.rollcages.layout.data.repository.product.mapper

import ru.x5.mrm.database.entities.LayoutRcRollCageEntity
import ru.x5.mrm.database.entities.wrapper.LayoutRcRollCageWithProductsWrapper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageDetailsResponse

object RollCageDetailsResponseToRollCageEntityMapper : (RollCageDetailsResponse, List<PriceCheckResponse>) -> LayoutRcRollCageWithProductsWrapper {

    /**
     * A missing occupancyRate is stored as 0f instead of null. The price checks are not used for
     * the cage entity; they are only passed through to enrich the products.
     */
    override operator fun invoke(
        response: RollCageDetailsResponse,
        priceChecksResponse: List<@JvmSuppressWildcards PriceCheckResponse>
    ): LayoutRcRollCageWithProductsWrapper = LayoutRcRollCageWithProductsWrapper(
        entity = LayoutRcRollCageEntity(
            id = response.id,
            departmentId = response.departmentId,
            number = response.number,
            status = response.status,
            ui3 = response.ui3,
            occupancyRate = response.occupancyRate ?: 0f,
            daysOnStock = response.daysOnStock
        ),
        products = RollCageItemResponseToProductEntityMapper(
            rollCageId = response.id,
            response = response.items,
            priceChecksResponse = priceChecksResponse
        )
    )
}
