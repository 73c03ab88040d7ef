/*
 * Turns price-check responses into GkProduct values ordered for EquipmentTaskProductHelper. Each
 * response is classified once by ItemTypeHelper; UNKNOWN items are dropped, and products come
 * first, then price tags, each group keeping its input order.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.ItemTypeHelper
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

object GkProductMapperAndSorter : (List<PriceCheckResponse>) -> List<GkProduct> {
    private val itemTypeHelper = ItemTypeHelper()
    /**
     * Created lazily, so it is only built once a price tag is mapped.
     */
    private val priceTagActionHelper by lazy { PriceTagActionHelper() }

    override fun invoke(responses: List<PriceCheckResponse>): List<GkProduct> {
        val priceTagList = mutableListOf<GkProduct>()
        val productList = mutableListOf<GkProduct>()
        responses.forEach { response ->
            val itemType = itemTypeHelper.define(
                response.isOrderableFlag,
                response.verificationStatus,
                response.stock
            )
            when (itemType) {
                ItemType.PRICE_TAG -> {
                    priceTagList.add(response.mapToGkProduct(itemType))
                }

                ItemType.PRODUCT -> {
                    productList.add(response.mapToGkProduct(itemType))
                }

                ItemType.UNKNOWN -> {
                }
            }
        }
        // Example: responses tag A, product B, tag C come out as B, A, C.
        return mutableListOf<GkProduct>().apply {
            addAll(productList)
            addAll(priceTagList)
        }
    }

    private fun PriceCheckResponse.mapToGkProduct(itemType: ItemType) =
        GkProduct(
            article,
            shortName,
            itemType,
            when (itemType) {
                ItemType.PRICE_TAG -> priceTagActionHelper.getType(
                    isOrderableFlag,
                    verificationStatus,
                    stock,
                    sellingPrice
                )

                // Only price tags get an action from the helper; every other type carries NOTHING.
                ItemType.PRODUCT, ItemType.UNKNOWN -> PriceTagActionType.NOTHING
            },
            ProductUnit.of(unitOfMeasureCode)
        )
}
