package ru.x5.mrm.writeOff.details.domain

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * Copies the response field by field; merchandiseGroupId becomes categoryCode, and barcodePrice
 * and netWeight stay null when there is no barcode.
 */
object GkProductMapper : (PriceCheckResponse) -> GkProduct {
    override fun invoke(response: PriceCheckResponse): GkProduct = response.run {
        GkProduct(
                article = article,
                fullName = fullName,
                categoryCode = merchandiseGroupId,
                sellingPrice = sellingPrice,
                barcodePrice = barcode?.price,
                unitOfMeasureCode = unitOfMeasureCode,
                netWeight = barcode?.netWeight,
                shelfLife = shelfLife,
                stock = stock
        )
    }
}
