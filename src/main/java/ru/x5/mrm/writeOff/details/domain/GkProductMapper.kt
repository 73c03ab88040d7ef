package ru.x5.mrm.writeOff.details.domain

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * Copies the response field by field; article becomes plu, and the barcode's price (oldPrice)
 * and netWeight stay null when there is no barcode.
 */
object GkProductMapper : (PriceCheckResponse) -> GkProduct {
    override fun invoke(response: PriceCheckResponse): GkProduct = response.run {
        GkProduct(
                plu = article,
                fullName = fullName,
                merchandiseGroupId = merchandiseGroupId,
                sellingPrice = sellingPrice,
                oldPrice = barcode?.price,
                unitOfMeasureCode = unitOfMeasureCode,
                netWeight = barcode?.netWeight,
                shelfLifeInDays = shelfLife,
                stock = stock
        )
    }
}
