package ru.x5.mrm.layout.domain

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * A null response still yields a GkProduct, with every field null, instead of failing.
 */
object PriceCheckToGkProductMapper : (PriceCheckResponse?) -> GkProduct {

    override fun invoke(
        priceCheckResponse: PriceCheckResponse?
    ): GkProduct =
        GkProduct(
            article = priceCheckResponse?.article,
            name = priceCheckResponse?.fullName,
            merchGroup = priceCheckResponse?.merchandiseGroupId,
            barcode = priceCheckResponse?.barcode?.price,
            sellingPrice = priceCheckResponse?.sellingPrice,
            unitOfMeasureCode = priceCheckResponse?.unitOfMeasureCode,
            merchUI2 = priceCheckResponse?.merchandiseGroupUI2Id,
            stock = priceCheckResponse?.stock,
            verificationStatus = priceCheckResponse?.verificationStatus,
            merchUI2Name = priceCheckResponse?.merchandiseGroupUI2Name
        )

}
