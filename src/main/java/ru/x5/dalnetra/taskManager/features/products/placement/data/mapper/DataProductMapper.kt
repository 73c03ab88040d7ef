/*
 * Assembles the domain product from a price-check response and an optional photo response, with
 * the PLU passed in separately rather than read from the price check. Both date strings are parsed
 * with the same day-first format, and a null date string gives a null date.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemPhotosResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataProduct

object DataProductMapper {
    operator fun invoke(
        plu: String,
        priceCheckResponse: PriceCheckResponse,
        photoItemData: ItemPhotosResponse?
    ): DataProduct {

        // When ProductUnit.of gives null for the unit code, the unit falls back to ProductUnit.ST.
        val unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode) ?: ProductUnit.ST

        // A null photo response or a null photos object leaves both photo fields null.
        return DataProduct(
            plu = plu,
            name = priceCheckResponse.fullName,
            category = priceCheckResponse.merchandiseGroupUI2Name,
            stock = priceCheckResponse.stock,
            unit = unit,
            sellingPrice = priceCheckResponse.sellingPrice,
            regularPrice = priceCheckResponse.regularPrice,
            lastSaleDate = priceCheckResponse.lastSaleDateTime?.let { sellingAt ->
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(sellingAt)
            },
            lastIncomingDate = priceCheckResponse.deliveryDateTime?.let { deliveryAt ->
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(deliveryAt)
            },
            photoThumbnail = photoItemData?.photos?.thumbnail,
            photoFullSize = photoItemData?.photos?.fullSize,
        )
    }
}
