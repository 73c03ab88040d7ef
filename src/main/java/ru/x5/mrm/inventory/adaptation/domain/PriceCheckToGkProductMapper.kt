/*
 * Copies a price-check response onto a GkProduct field by field; a null response yields a
 * GkProduct with every passed field null rather than failing.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

object PriceCheckToGkProductMapper : (PriceCheckResponse?) -> GkProduct {
    override fun invoke(priceCheckResponse: PriceCheckResponse?): GkProduct = GkProduct(
        priceCheckResponse?.article,
        priceCheckResponse?.fullName,
        priceCheckResponse?.merchandiseGroupId,
        priceCheckResponse?.barcode?.price,
        priceCheckResponse?.sellingPrice,
        priceCheckResponse?.unitOfMeasureCode,
        priceCheckResponse?.merchandiseGroupUI2Id,
        priceCheckResponse?.stock,
        categoryName = priceCheckResponse?.merchandiseGroupUI2Name,
        isExcise = priceCheckResponse?.isExcise,
        isAlcohol = priceCheckResponse?.isAlcohol,
        isAllowedForInventory = priceCheckResponse?.isAllowedForInventory
    )
}
