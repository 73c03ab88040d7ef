/*
 * Turns price-check responses into GkProduct records ordered by a given barcode list. The invoke
 * call walks the barcodes in order and looks up the matching response. It classifies that response
 * through getItemType and keeps only products and price tags. For each kept response,
 * mapToGkProduct copies the fields and picks the price-tag action. Being an object that implements
 * a two-argument function type, it is called like a function, and both helper instances are shared
 * by every call.
 */
package ru.x5.mrm.priceTagVerification.data.repository

import java.util.LinkedList

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.ItemTypeHelper
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper

object GkProductMapperAndSorter : (
    List<String>,
    List<PriceCheckResponse>
) -> List<GkProduct> {

    private val itemTypeHelper = ItemTypeHelper()
    private val priceTagActionHelper = PriceTagActionHelper()

    override fun invoke(
        barCodeList: List<String>,
        priceCheckResponses: List<PriceCheckResponse>
    ): List<GkProduct> {
        // Results are appended in barcode order, so the output follows barCodeList, not
        // priceCheckResponses. A barcode listed twice yields two entries, and responses whose
        // barcodeId matches no barcode are dropped.
        val tempList = LinkedList<GkProduct>()
        // Исходная последовательность barCodeList важна
        for (barCode in barCodeList) {
            // responseItem может не прийти
            val priceCheckResponse = priceCheckResponses.find { it.barcodeId == barCode }
            priceCheckResponse?.let {
                val itemType = getItemType(it)
                // Items classified as UNKNOWN fall into the else branch and are left out of the
                // result.
                when (itemType) {
                    ItemType.PRODUCT,
                    ItemType.PRICE_TAG -> {
                        tempList.add(mapToGkProduct(it, itemType))
                    }
                    else -> Unit
                }
            }
        }
        return tempList
    }

    /**
     * oldPrice comes from the nested barcode price and is null when the response has no barcode;
     * unit is null when ProductUnit.of finds no unit for the code.
     */
    private fun mapToGkProduct(
        priceCheckResponse: PriceCheckResponse,
        itemType: ItemType
    ): GkProduct =
        GkProduct(
            plu = priceCheckResponse.article,
            title = priceCheckResponse.fullName,
            categoryCode = priceCheckResponse.merchandiseGroupId,
            categoryName = priceCheckResponse.merchandiseGroupName,
            price = priceCheckResponse.sellingPrice,
            oldPrice = priceCheckResponse.barcode?.price,
            regularPrice = priceCheckResponse.regularPrice,
            childCardPrice = priceCheckResponse.childCardPrice,
            unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode)?.code,
            priceTagType = when (itemType) {
                ItemType.PRODUCT -> {
                    // For plain products the action depends only on the selling price: ADD when
                    // the helper accepts it, otherwise REMOVE.
                    if (priceTagActionHelper.isCorrectedPrice(priceCheckResponse.sellingPrice)) {
                        PriceTagActionType.ADD
                    } else {
                        PriceTagActionType.REMOVE
                    }
                }
                // Price tags get their action from the helper using the orderable flag,
                // verification status, stock and selling price together.
                ItemType.PRICE_TAG -> priceTagActionHelper.getType(
                    priceCheckResponse.isOrderableFlag,
                    priceCheckResponse.verificationStatus,
                    priceCheckResponse.stock,
                    priceCheckResponse.sellingPrice
                )
                ItemType.UNKNOWN -> PriceTagActionType.NOTHING
            },
            stock = priceCheckResponse.stock,
            promotion = PromoResponseToPromotionMapper(priceCheckResponse.promo)
        )

    /**
     * Classification reads the orderable flag, verification status and stock, but not the price.
     */
    private fun getItemType(priceCheckResponse: PriceCheckResponse): ItemType =
        itemTypeHelper.define(
            priceCheckResponse.isOrderableFlag,
            priceCheckResponse.verificationStatus,
            priceCheckResponse.stock
        )
}
