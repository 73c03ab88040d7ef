/*
 * Converts a price-check response into a layout product, copying each field one to one under a new
 * name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct

@Deprecated("")
object PriceCheckToGkProductMapper {
    /**
     * A null response is accepted and yields a product whose fields are all null, because every
     * read goes through a safe call.
     */
    operator fun invoke(priceCheckResponse: PriceCheckResponse?): UnaMigrationLayoutGkProduct =
        UnaMigrationLayoutGkProduct(
            plu = priceCheckResponse?.article,
            name = priceCheckResponse?.fullName,
            categoryCode = priceCheckResponse?.merchandiseGroupId,
            oldPrice = priceCheckResponse?.barcode?.price,
            price = priceCheckResponse?.sellingPrice,
            unit = priceCheckResponse?.unitOfMeasureCode,
            categoryUI2Code = priceCheckResponse?.merchandiseGroupUI2Id,
            stock = priceCheckResponse?.stock,
            verificationStatus = priceCheckResponse?.verificationStatus,
            categoryName = priceCheckResponse?.merchandiseGroupUI2Name
        )
}
