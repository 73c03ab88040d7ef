/*
 * Turns price-check responses into GkProduct values, keeping only those the item-type helper
 * classifies as a product or a price tag. For each kept response, the item type decides how the
 * price-tag action is derived. The response fields are then copied across, with unit, action and
 * promotion resolved through helpers that are created once in the object and reused by every call.
 */
package ru.x5.mrm.statistic.detailPriceTags.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.ItemTypeHelper
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

object GkProductMapper : (List<PriceCheckResponse>) -> List<GkProduct> {
    private val itemTypeHelper = ItemTypeHelper()
    private val priceTagActionHelper = PriceTagActionHelper()
    private val promotionHelper = PromotionHelper()

    override fun invoke(priceCheckResponses: List<PriceCheckResponse>): List<GkProduct> {
        val list = mutableListOf<GkProduct>()

        // Output keeps input order. An UNKNOWN response adds nothing, so the result can be shorter
        // than the input, and an empty input gives an empty list.
        priceCheckResponses.forEach { priceCheckResponse ->
            when (val itemType = getItemType(priceCheckResponse)) {
                ItemType.PRODUCT, ItemType.PRICE_TAG -> {
                    val gkProduct = mapToGkProduct(priceCheckResponse, itemType)
                    list.add(gkProduct)
                }

                else -> {
                    //nothing
                }
            }
        }
        return list
    }

    private fun mapToGkProduct(
        priceCheckResponse: PriceCheckResponse,
        itemType: ItemType
    ): GkProduct {
        val priceTagAction: PriceTagActionType = when (itemType) {
            ItemType.PRODUCT -> {
                // For a plain product, a selling price the helper accepts as corrected yields
                // CHANGE, and any other yields REMOVE.
                if (priceTagActionHelper.isCorrectedPrice(priceCheckResponse.sellingPrice)) {
                    PriceTagActionType.CHANGE
                } else PriceTagActionType.REMOVE
            }

            ItemType.PRICE_TAG -> priceTagActionHelper.getType(
                isOrderableFlag = priceCheckResponse.isOrderableFlag,
                status = priceCheckResponse.verificationStatus,
                stock = priceCheckResponse.stock,
                sellingPrice = priceCheckResponse.sellingPrice
            )

            // invoke never passes UNKNOWN here. This branch only keeps the when exhaustive so it
            // can be used as an expression.
            ItemType.UNKNOWN -> PriceTagActionType.NOTHING

        }
        return GkProduct(
            plu = priceCheckResponse.article,
            title = priceCheckResponse.fullName,
            categoryCode = priceCheckResponse.merchandiseGroupId,
            categoryName = priceCheckResponse.merchandiseGroupName,
            price = priceCheckResponse.sellingPrice,
            oldPrice = priceCheckResponse.barcode?.price,
            regularPrice = priceCheckResponse.regularPrice,
            unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode)?.code,
            stock = priceCheckResponse.stock,
            priceTagType = priceTagAction,
            promotion = promotionHelper.getType(priceCheckResponse.promo)
        )
    }

    private fun getItemType(priceCheckResponse: PriceCheckResponse): ItemType {
        return itemTypeHelper.define(
            isOrderableFlag = priceCheckResponse.isOrderableFlag,
            verificationStatus = priceCheckResponse.verificationStatus,
            stock = priceCheckResponse.stock
        )
    }
}
