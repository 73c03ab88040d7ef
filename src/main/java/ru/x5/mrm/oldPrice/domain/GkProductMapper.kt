/*
 * Converts price-check responses into GkProduct values, keeping only those classified as PRODUCT
 * or PRICE_TAG and skipping the rest. invoke classifies each response once through getItemType,
 * then mapToGkProduct copies its fields and asks getPriceTagAction which tag action applies to
 * that type. The object holds one ItemTypeHelper and one PriceTagActionHelper, and every call
 * reuses them. Output keeps the input order, and an empty input gives an empty list.
 */
package ru.x5.mrm.oldPrice.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.promotion.PromotionToPromotionDataMapper
import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.ItemTypeHelper
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper

object GkProductMapper : Function1<List<PriceCheckResponse>, List<GkProduct>> {

    private val itemTypeHelper = ItemTypeHelper()
    private val priceTagActionHelper = PriceTagActionHelper()

    override fun invoke(priceCheckResponses: List<PriceCheckResponse>): List<GkProduct> {
        return buildList {
            priceCheckResponses.forEach {
                // The type is computed once and passed down, so the kept/skipped decision and the
                // tag action both rest on the same classification.
                when (val mepType = getItemType(it)) {
                    ItemType.PRODUCT, ItemType.PRICE_TAG -> {
                        add(mapToGkProduct(it, mepType))
                    }

                    // Skipped responses leave no entry, so the result can be shorter than the
                    // input.
                    ItemType.UNKNOWN -> {
                        // do nothing
                    }
                }
            }
        }
    }

    private fun mapToGkProduct(
        mep: PriceCheckResponse,
        mepType: ItemType
    ): GkProduct {
        val priceTagAction = getPriceTagAction(mepType, mep)
        // oldPrice is null when the response has no barcode. unit is null when ProductUnit.of
        // returns null for the measure code. The promo is mapped in two steps: response to
        // promotion, then promotion to promotion data.
        return GkProduct(
            plu = mep.article,
            name = mep.shortName,
            fullName = mep.fullName,
            merchandiseGroupId = mep.merchandiseGroupId,
            price = mep.sellingPrice,
            oldPrice = mep.barcode?.price,
            unit = ProductUnit.of(mep.unitOfMeasureCode)?.code,
            type = mepType,
            stock = mep.stock,
            regularPrice = mep.regularPrice,
            childCardPrice = mep.childCardPrice,
            promotion = PromotionToPromotionDataMapper(
                PromoResponseToPromotionMapper(mep.promo)
            ),
            priceTagActionType = priceTagAction
        )
    }

    private fun getPriceTagAction(
        mepType: ItemType,
        mep: PriceCheckResponse
    ): PriceTagActionType {
        return when (mepType) {
            ItemType.PRODUCT -> {
                // A plain product gets CHANGE when the helper accepts its selling price as
                // corrected; otherwise it gets REMOVE.
                if (priceTagActionHelper.isCorrectedPrice(mep.sellingPrice))
                    PriceTagActionType.CHANGE
                else
                    PriceTagActionType.REMOVE
            }

            ItemType.PRICE_TAG -> {
                // For price tags, the orderable flag, verification status, stock and selling price
                // together choose the action.
                priceTagActionHelper.getType(
                    isOrderableFlag = mep.isOrderableFlag,
                    status = mep.verificationStatus,
                    stock = mep.stock,
                    sellingPrice = mep.sellingPrice,
                )
            }

            // invoke never passes UNKNOWN here. This branch only keeps the when exhaustive.
            ItemType.UNKNOWN -> PriceTagActionType.NOTHING
        }
    }


    /**
     * Classification looks only at the orderable flag, verification status and stock, not at
     * prices.
     */
    private fun getItemType(it: PriceCheckResponse): ItemType {
        return itemTypeHelper.define(
            isOrderableFlag = it.isOrderableFlag,
            verificationStatus = it.verificationStatus,
            stock = it.stock
        )
    }
}
