/*
 * Converts GkProduct values one-to-one into ItemRequest payloads, translating each helper action
 * into a PriceTagType code.
 */
package ru.x5.mrm.statistic.detailPriceTags.domain

import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.statistic.data.ItemRequest
import ru.x5.mrm.statistic.detailPriceTags.data.PriceTagType

object ItemRequestListMapper : (List<GkProduct>) -> List<ItemRequest> {
    override fun invoke(gkProducts: List<GkProduct>): List<ItemRequest> {
        return gkProducts.map {
            ItemRequest(
                plu = it.plu,
                title = it.title,
                categoryCode = it.categoryCode,
                price = it.price,
                oldPrice = it.oldPrice,
                unit = it.unit,
                priceTagType = getPriceTag(it).code,
            )
        }
    }

    private fun getPriceTag(gkProduct: GkProduct): PriceTagType {
        // ADD and CHANGE both send code 1, REMOVE sends REMOVED_TAG code 4, and NOTHING sends
        // CORRECTED_TAG code 5. REMOVE_TAG and CORRECT_TAG are never produced here.
        return when (gkProduct.priceTagType) {
            PriceTagActionType.CHANGE, PriceTagActionType.ADD -> PriceTagType.CHANGE_TAG
            PriceTagActionType.REMOVE -> PriceTagType.REMOVED_TAG
            PriceTagActionType.NOTHING -> PriceTagType.CORRECTED_TAG
        }
    }
}
