/*
 * Bundles the current tags, settings, product price tags and layouts; every list defaults to
 * empty.
 */
package ru.x5.mrm.printPriceTag.domain.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag

data class ProductPriceTagListData(
    val currentProductPriceTagList: List<PriceTag> = emptyList(),
    val settings: Settings =  Settings(true, arrayListOf()),
    val priceTagList: List<ProductPriceTag> = emptyList(),
    val fullLayoutList: List<PriceTagLayout> = emptyList()
)
