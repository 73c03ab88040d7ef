/*
 * Turns a domain price check into a GkProduct carrying a price tag action type. The action type is
 * computed by PriceTagActionHelper only when stock, the orderable flag and the verification status
 * are all present; otherwise it is null. A private extension converts the domain verification
 * status into the response enum the helper expects.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPriceCheck

object PriceCheckToGkProductMapper {

    /**
     * The when is exhaustive over the three statuses, so adding a VerificationStatus value breaks
     * compilation here until it is mapped.
     */
    private fun VerificationStatus.toMap(): VerificationStatusResponse {
        return when (this) {
            VerificationStatus.PRICE_TAG_CORRECT -> VerificationStatusResponse.PRICE_TAG_CORRECT
            VerificationStatus.PRICE_TAG_INCORRECT -> VerificationStatusResponse.PRICE_TAG_INCORRECT
            VerificationStatus.NOT_FOUND -> VerificationStatusResponse.NOT_FOUND
        }
    }


    /**
     * A null price check gives a null product.
     */
    operator fun invoke(response: DomainPriceCheck?): GkProduct? {
        if (response == null)
            return null
        val actionType =
            if (response.stock != null && response.isOrderableFlag != null && response.verificationStatus != null)
                PriceTagActionHelper().getType(
                    isOrderableFlag = response.isOrderableFlag!!,
                    status = response.verificationStatus!!.toMap(),
                    stock = response.stock!!,
                    sellingPrice = response.sellingPrice
                )
            else null

        // The plu comes from the article and the name from the full name.
        return GkProduct(
            plu = response.article,
            name = response.fullName,
            priceTagActionType = actionType,
        )
    }
}
