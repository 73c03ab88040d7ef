/*
 * Converts a list of price-tag data records into core product price tags, copying plu, name, photo
 * URL and layout type name one to one and keeping list order.
 */
package ru.x5.mrm.home.domain.mapper

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.home.data.model.PriceTagData

object PriceTagMapper : (List<PriceTagData>) -> List<ProductPriceTag> {

    override fun invoke(dataList: List<PriceTagData>): List<ProductPriceTag> =
        dataList.map { data ->
            ProductPriceTag(
                plu = data.plu,
                name = data.name,
                photoUrl = data.photoUrl,
                layoutTypeName = data.layoutTypeName
            )
        }
}
