/*
 * Merges a roll cage item response with an optional DataProduct: plu, quantity, status and posted
 * count come from the response, while name, groups and unit come from the product and are null
 * when it is absent.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product.mapper

import ru.x5.mrm.rollcages.manage.data.api.response.RollCageItemResponse
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataRollCageProduct

object RollCageItemResponseToProductMapper : (RollCageItemResponse, DataProduct?) -> DataRollCageProduct {

    override fun invoke(response: RollCageItemResponse, gkProduct: DataProduct?): DataRollCageProduct {
        return DataRollCageProduct(
            plu = response.plu,
            name = gkProduct?.name,
            ui2Code = gkProduct?.ui2Code,
            ui3 = gkProduct?.ui3,
            quantity = response.quantity,
            status = response.status,
            postedCount = response.postedCount,
            unit = gkProduct?.unit,
            photoThumbnail = gkProduct?.photoThumbnail ?: response.photos?.thumbnail,
            photoFullSize = gkProduct?.photoFullSize ?: response.photos?.fullSize,
        )
    }
}
