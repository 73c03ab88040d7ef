/*
 * Turns raw price-check responses into GkProduct entries for the barcodes being verified, keeping
 * the order of the barcode list. For each barcode, the first matching response is classified by
 * itemTypeHelper from its orderable flag, verification status and stock. Only PRICE_TAG and
 * PRODUCT results are mapped; any other type is dropped. Mapping then picks the price tag action:
 * a PRODUCT item depends only on the selling price, while a PRICE_TAG item uses the orderable
 * flag, verification status, stock and selling price together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemTypeHelper
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.GkProduct

object GkProductMapperAndSorter {

    /**
     * Both helpers are created once and shared by every call, since the object is a singleton.
     */
    private val priceTagActionHelper = PriceTagActionHelper()
    private val itemTypeHelper = ItemTypeHelper()

    operator fun invoke(
        barCodeList: List<String>,
        priceCheckResponses: List<PriceCheckResponse>
    ): List<GkProduct> {
        val tempList = ArrayList<GkProduct>()
        // Output follows barCodeList order, not response order. A barcode with no response is
        // skipped, a barcode listed twice yields two entries, and only the first response per
        // barcode is used.
        barCodeList.forEach { barCode ->
            priceCheckResponses.firstOrNull { it.barcodeId == barCode }
                ?.let { priceCheckResponse ->
                    when (val itemType = getItemType(priceCheckResponse)) {
                        ItemType.PRICE_TAG, ItemType.PRODUCT -> tempList
                            .add(mapToGkProduct(priceCheckResponse, itemType))
                        else -> {}
                    }
                }
        }

        return tempList
    }

    /**
     * oldPrice is null when the response has no barcode block, and unit is null when
     * ProductUnit.of does not recognise the unit code.
     */
    private fun mapToGkProduct(priceCheckResponse: PriceCheckResponse, itemType: ItemType) =
        GkProduct(
            plu = priceCheckResponse.article,
            title = priceCheckResponse.fullName,
            categoryName = priceCheckResponse.merchandiseGroupName,
            price = priceCheckResponse.sellingPrice,
            oldPrice = priceCheckResponse.barcode?.price,
            regularPrice = priceCheckResponse.regularPrice,
            childCardPrice = priceCheckResponse.childCardPrice,
            unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode)?.code,
            priceTagType = when (itemType) {
                // A PRODUCT item gets ADD when isCorrectedPrice accepts its selling price and
                // REMOVE otherwise.
                ItemType.PRODUCT -> when (
                    priceTagActionHelper.isCorrectedPrice(priceCheckResponse.sellingPrice)
                ) {
                    true -> PriceTagActionType.ADD
                    false -> PriceTagActionType.REMOVE
                }
                ItemType.PRICE_TAG -> priceTagActionHelper.getType(
                    priceCheckResponse.isOrderableFlag,
                    priceCheckResponse.verificationStatus,
                    priceCheckResponse.stock,
                    priceCheckResponse.sellingPrice,
                )
                ItemType.UNKNOWN -> PriceTagActionType.NOTHING
            },
            promotion = priceCheckResponse.promo?.let { PromoResponseToPromotionMapper.invoke(it) }
        )
    private fun getItemType(priceCheckResponse: PriceCheckResponse): ItemType {
        return itemTypeHelper
            .define(
                isOrderableFlag = priceCheckResponse.isOrderableFlag,
                verificationStatus = priceCheckResponse.verificationStatus,
                stock = priceCheckResponse.stock
            )
    }
}
