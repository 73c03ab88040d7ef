/*
 * Copies a price-check response into a `GkProduct` field by field, renaming fields along the way.
 * A null response still yields a `GkProduct`, with every field null.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

object PriceCheckToGkProductMapper : (PriceCheckResponse?) -> GkProduct {

    override fun invoke(
        priceCheckResponse: PriceCheckResponse?
    ): GkProduct =
        GkProduct(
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
