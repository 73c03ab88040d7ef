/*
 * Combines a PLU, its price-check response and optional photo data into one DataProduct. Names,
 * stock and prices pass through as they are, timestamps are parsed, and the unit of measure falls
 * back to a default.
 */
package ru.x5.mrm.planogram.placement.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.planogram.placement.data.model.DataProduct

internal object DataProductMapper : (String, PriceCheckResponse, GetPhotosItemData?) -> DataProduct {

    /**
     * The plu comes from the caller, not from the price-check response. When photoItemData is
     * null, photoThumbnail is null. An unknown unitOfMeasureCode becomes ProductUnit.ST.
     */
    override fun invoke(
        plu: String,
        priceCheckResponse: PriceCheckResponse,
        photoItemData: GetPhotosItemData?
    ) = DataProduct(
        plu = plu,
        name = priceCheckResponse.fullName,
        category = priceCheckResponse.merchandiseGroupUI2Name,
        stock = priceCheckResponse.stock,
        unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode) ?: ProductUnit.ST,
        sellingPrice = priceCheckResponse.sellingPrice,
        regularPrice = priceCheckResponse.regularPrice,
        lastSaleDate = priceCheckResponse.lastSaleDateTime?.let {
            // Sale and delivery timestamps both use the day-first pattern, and a missing one stays
            // null.
            parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS)
        },
        lastIncomingDate = priceCheckResponse.deliveryDateTime?.let {
            parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS)
        },
        photoThumbnail = photoItemData?.thumbnail
    )
}
