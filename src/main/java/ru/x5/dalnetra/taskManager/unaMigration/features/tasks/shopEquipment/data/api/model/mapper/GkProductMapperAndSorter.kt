/*
 * Turns price-check responses into GkProduct items and orders them so that products come before
 * price tags. ItemTypeHelper classifies each response from its orderable flag, verification status
 * and stock. Only PRODUCT and PRICE_TAG results are mapped, and each group keeps its input order.
 * For price tags, the action type is further resolved by PriceTagActionHelper from the same fields
 * plus the selling price.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemTypeHelper
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.ItemType as ItemTypeDomain

object GkProductMapperAndSorter {

    private val itemTypeHelper = ItemTypeHelper()
    /**
     * Built only when the first price tag is mapped, so a batch with no price tags never creates
     * it.
     */
    private val priceTagActionHelper by lazy { PriceTagActionHelper() }

    operator fun invoke(
        responses: List<PriceCheckResponse>
    ): List<GkProduct> {
        // Two separate buckets keep the relative order inside each type, e.g. input [tag A,
        // product B, tag C, product D] comes out as [B, D, A, C].
        val priceTagList = arrayListOf<GkProduct>()
        val productList = arrayListOf<GkProduct>()
        responses.forEach { response ->
            val itemType = itemTypeHelper.define(
                response.isOrderableFlag,
                response.verificationStatus,
                response.stock
            )
            when (itemType) {
                ItemType.PRICE_TAG -> priceTagList.add(mapToGkProduct(response, itemType))
                ItemType.PRODUCT -> productList.add(mapToGkProduct(response, itemType))
                else -> {}
            }
        }
        // Products go first, price tags after them; unknown items are dropped
        return arrayListOf<GkProduct>().apply {
            addAll(productList)
            addAll(priceTagList)
        }
    }

    private fun mapToGkProduct(
        response: PriceCheckResponse,
        itemType: ItemType
    ): GkProduct = with(response) {
        GkProduct(
            plu = article,
            name = shortName,
            type = mapItemTypeToDomain(itemType),
            priceTagActionType = when (itemType) {
                ItemType.PRICE_TAG -> priceTagActionHelper.getType(
                    isOrderableFlag = isOrderableFlag,
                    status = verificationStatus,
                    stock = stock,
                    sellingPrice = sellingPrice
                )
                // invoke never passes UNKNOWN here, but the when is an expression and must cover
                // every value.
                ItemType.PRODUCT, ItemType.UNKNOWN -> PriceTagActionType.NOTHING
            },
            unit = ProductUnit.of(response.unitOfMeasureCode)
        )
    }

    /**
     * One-to-one mapping between the data-layer and domain enums by matching constant.
     */
    private fun mapItemTypeToDomain(itemType: ItemType): ItemTypeDomain = when (itemType) {
        ItemType.PRICE_TAG -> ItemTypeDomain.PRICE_TAG
        ItemType.PRODUCT -> ItemTypeDomain.PRODUCT
        ItemType.UNKNOWN -> ItemTypeDomain.UNKNOWN
    }
}
