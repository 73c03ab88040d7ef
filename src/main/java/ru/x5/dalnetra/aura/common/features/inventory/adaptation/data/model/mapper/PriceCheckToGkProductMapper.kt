/*
 * Builds a domain GkProduct from a price-check response by renaming its fields, with no validation
 * or defaults.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse

internal object PriceCheckToGkProductMapper {

    /**
     * A null response still produces a GkProduct with every field null, because each read uses a
     * safe call; oldPrice comes from the nested barcode price and is null when barcode is missing.
     */
    operator fun invoke(priceCheckResponse: PriceCheckResponse?) = GkProduct(
        plu = priceCheckResponse?.article,
        name = priceCheckResponse?.fullName,
        categoryCode = priceCheckResponse?.merchandiseGroupId,
        oldPrice = priceCheckResponse?.barcode?.price,
        price = priceCheckResponse?.sellingPrice,
        unit = priceCheckResponse?.unitOfMeasureCode,
        categoryUI2Code = priceCheckResponse?.merchandiseGroupUI2Id,
        stock = priceCheckResponse?.stock,
        categoryName = priceCheckResponse?.merchandiseGroupUI2Name,
        isExcise = priceCheckResponse?.isExcise,
        isAlcohol = priceCheckResponse?.isAlcohol,
        isAllowedForInventory = priceCheckResponse?.isAllowedForInventory,
    )

}
