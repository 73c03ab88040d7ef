/*
 * Builds a DataProduct from a price-check response, using the article as the plu and taking photo
 * links from an optional photo result.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product.mapper

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProduct

object PriceCheckResponseToProductMapper : (PriceCheckResponse, GetPhotosItemData?) -> DataProduct {

    override fun invoke(
        response: PriceCheckResponse,
        photoResponse: GetPhotosItemData?
    ): DataProduct {
        // The article must be non-null because the !! throws NullPointerException otherwise; a
        // null photo result leaves both photo fields null.
        return DataProduct(
            plu = response.article!!,
            name = response.shortName,
            ui2Code = response.merchandiseGroupUI2Id,
            ui3 = response.merchandiseGroupName,
            unit = response.unitOfMeasureCode,
            photoThumbnail = photoResponse?.thumbnail,
            photoFullSize = photoResponse?.fullSize
        )
    }
}
