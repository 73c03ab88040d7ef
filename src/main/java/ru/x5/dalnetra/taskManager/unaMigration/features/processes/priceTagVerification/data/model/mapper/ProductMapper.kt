/*
 * Builds the domain Product used during verification from a GkProduct and its optional photos,
 * translating the price tag action into the domain tag type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product

/**
 * name and gkName both start as the title; unit falls back to ST when the stored code is null or
 * not recognised.
 */
object ProductMapper {
    /**
     * OptIn is required because kotlin.uuid is experimental. Every call generates a fresh random
     * id, so mapping the same GkProduct twice gives two distinct Products.
     */
    @OptIn(ExperimentalUuidApi::class)
    operator fun invoke(
        gkProduct: GkProduct,
        photos: ProductPhoto?,
    ) =
        Product(
            id = Uuid.random().toString(),
            plu = gkProduct.plu,
            name = gkProduct.title,
            gkName = gkProduct.title,
            categoryName = gkProduct.categoryName,
            photoFullSize = photos?.photoFullSize,
            photoThumbnail = photos?.photoThumbnail,
            oldPrice = gkProduct.oldPrice,
            newPrice = gkProduct.price,
            regularPrice = gkProduct.regularPrice,
            childCardPrice = gkProduct.childCardPrice,
            priceTagType = mapPriceTagType(gkProduct.priceTagType),
            promotion = gkProduct.promotion,
            unit = ProductUnit.of(gkProduct.unit) ?: ProductUnit.ST,
        )

    /**
     * ADD becomes PRODUCT_WITHOUT_TAG and NOTHING becomes CORRECT_TAG. With no else branch, a new
     * PriceTagActionType value will not compile until it is mapped here.
     */
    private fun mapPriceTagType(priceTagActionType: PriceTagActionType): PriceTagType =
        when (priceTagActionType) {
            PriceTagActionType.CHANGE -> PriceTagType.CHANGE_TAG
            PriceTagActionType.ADD -> PriceTagType.PRODUCT_WITHOUT_TAG
            PriceTagActionType.REMOVE -> PriceTagType.REMOVE_TAG
            PriceTagActionType.NOTHING -> PriceTagType.CORRECT_TAG
        }
}
