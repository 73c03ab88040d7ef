/*
 * Converts a list of GkProduct into request items one-to-one, copying product fields and stamping
 * every item with the sapId given at construction. As a Function1, an instance can be called like
 * a function or passed wherever a mapper lambda is expected.
 */
package ru.x5.mrm.priceTagVerification.data.api

import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.priceTagVerification.data.repository.GkProduct

class VerificationItemRequestMapper(val sapId: String?) : Function1<List<GkProduct>, List<VerificationItemRequest>> {

    override fun invoke(gkProductList: List<GkProduct>): List<VerificationItemRequest> {
        return gkProductList.map { gkProduct ->
            VerificationItemRequest(
                plu = gkProduct.plu,
                pluName = gkProduct.title,
                status = mapVerificationStatus(gkProduct.priceTagType).name,
                sapId = sapId,
                price = gkProduct.price,
                wrongPrice = gkProduct.oldPrice
            )
        }
    }

    private fun mapVerificationStatus(priceTagType: PriceTagActionType): VerificationStatus {
        return when (priceTagType) {
            PriceTagActionType.CHANGE -> VerificationStatus.CHANGE_TAG
            PriceTagActionType.ADD -> VerificationStatus.SCANNED_ITEM
            PriceTagActionType.REMOVE -> VerificationStatus.REMOVE_TAG
            PriceTagActionType.NOTHING -> VerificationStatus.CORRECT_TAG
        }
    }



}
