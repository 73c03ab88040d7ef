/*
 * Turns GkProduct records and a separate photo list into Product values. It matches photos to
 * products by plu and translates each tag action into a scanner tag type. Unit and the text fields
 * get fallbacks, so only gkName, the prices and the promotion can remain null.
 */
package ru.x5.mrm.priceTagVerification.domain

import java.util.UUID

import ru.x5.mrm.commonScanner.data.api.PriceTagType
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.priceTagVerification.data.repository.GkProduct

object ProductListMapper : (List<GkProduct>, List<GetPhotosItemData>) -> List<Product> {

    override fun invoke(gkProducts: List<GkProduct>, getPhotosItemDataList: List<GetPhotosItemData>) =
        gkProducts.map { gkProduct ->
            val photosItemData = getPhotosItemDataList.firstOrNull { it.plu == gkProduct.plu }
            mapToProduct(photosItemData, gkProduct)
        }

    /**
     * Each call draws a fresh random id, so mapping the same input twice gives products that
     * differ by id and are not equal as data classes. An unrecognised unit falls back to
     * ProductUnit.ST.
     */
    private fun mapToProduct(photosItemData: GetPhotosItemData?, gkProduct: GkProduct) =
        Product(
            id = UUID.randomUUID().toString(),
            article = gkProduct.plu.getOrDummy(),
            name = gkProduct.title.getOrDummy(),
            gkName = gkProduct.title,
            categoryName = gkProduct.categoryName.getOrDummy(),
            photos = Photos(photosItemData?.thumbnail, photosItemData?.fullSize),
            oldPrice = gkProduct.oldPrice,
            newPrice = gkProduct.price,
            regularPrice = gkProduct.regularPrice,
            childCardPrice = gkProduct.childCardPrice,
            priceTagType = mapPriceTagType(gkProduct.priceTagType),
            promotion = gkProduct.promotion,
            unit = ProductUnit.of(gkProduct.unit) ?: ProductUnit.ST
        )

    /**
     * These four branches cover the when expression. ADD means the product has no tag yet, and
     * NOTHING means its tag is already correct.
     */
    private fun mapPriceTagType(priceTagActionType: PriceTagActionType) =
        when (priceTagActionType) {
            PriceTagActionType.CHANGE -> PriceTagType.CHANGE_TAG
            PriceTagActionType.ADD -> PriceTagType.PRODUCT_WITHOUT_TAG
            PriceTagActionType.REMOVE -> PriceTagType.REMOVE_TAG
            PriceTagActionType.NOTHING -> PriceTagType.CORRECT_TAG
        }
}
