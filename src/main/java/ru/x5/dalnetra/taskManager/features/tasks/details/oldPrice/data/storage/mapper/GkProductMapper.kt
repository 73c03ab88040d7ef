/*
 * Turns API price-check responses directly into GkProduct items. It takes the same steps as
 * GkProductDomainMapper: classify each response with ItemTypeHelper, drop UNKNOWN ones, pick a
 * price-tag action, then build the product. Here the verification status and promo are already
 * response types, so they go to the helpers and to PromoResponseToPromotionMapper unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.PRICE_TAG
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.PRODUCT
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.UNKNOWN
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemTypeHelper
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.GkProduct

object GkProductMapper {

    private val itemTypeHelper = ItemTypeHelper()
    private val priceTagActionHelper = PriceTagActionHelper()

    /**
     * Keeps only PRODUCT and PRICE_TAG responses, in input order; UNKNOWN ones are dropped, and an
     * empty input gives an empty list.
     */
    operator fun invoke(
        priceCheckResponses: List<PriceCheckResponse>
    ): List<GkProduct> {
        return mutableListOf<GkProduct>().apply {
            priceCheckResponses.forEach { priceCheckResponse ->
                when (val type = priceCheckResponse.getItemType()) {
                    PRODUCT,
                    PRICE_TAG -> {
                        add(
                            element = priceCheckResponse.mepToGkProduct(type)
                        )
                    }
                    UNKNOWN -> { // do nothing
                    }
                }
            }
        }
    }

    /**
     * The action depends on the given type. A product gets CHANGE if the helper reports the
     * selling price as corrected, and REMOVE otherwise. For a price tag the helper decides from
     * orderability, status, stock and selling price. The response promo passes through
     * PromoResponseToPromotionMapper and then PromotionToPromotionDataMapper.
     */
    private fun PriceCheckResponse.mepToGkProduct(
        itemType: ItemType
    ): GkProduct {
        val priceTagActionType = when (itemType) {
            PRODUCT -> {
                when {
                    priceTagActionHelper.isCorrectedPrice(sellingPrice = sellingPrice) -> {
                        PriceTagActionType.CHANGE
                    }
                    else -> {
                        PriceTagActionType.REMOVE
                    }
                }
            }
            PRICE_TAG -> {
                priceTagActionHelper.getType(
                    isOrderableFlag = isOrderableFlag,
                    status = verificationStatus,
                    stock = stock,
                    sellingPrice = sellingPrice
                )
            }
            UNKNOWN -> {
                PriceTagActionType.NOTHING
            }
        }

        // The price is only the barcode's price, and the unit is null for an unrecognised unit code.
        return GkProduct(
            plu = article,
            name = shortName,
            fullName = fullName,
            merchandiseGroupId = merchandiseGroupId,
            price = barcode?.let { it.price },
            oldPrice = sellingPrice,
            unit = ProductUnit.of(unitOfMeasureCode)?.code,
            type = ItemTypeMapper.toDomain(itemType),
            stock = stock,
            regularPrice = regularPrice,
            childCardPrice = childCardPrice,
            promotion = PromotionToPromotionDataMapper.invoke(
                promotion = PromoResponseToPromotionMapper.invoke(promo)
            ),
            priceTagActionType = priceTagActionType
        )
    }

    /**
     * Classifies a response from orderability, verification status and stock. The same result
     * feeds both the action choice and the stored type.
     */
    private fun PriceCheckResponse.getItemType(): ItemType {
        return itemTypeHelper.define(
            isOrderableFlag = isOrderableFlag,
            verificationStatus = verificationStatus,
            stock = stock
        )
    }
}
