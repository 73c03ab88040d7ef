/*
 * Derives a price tag action for a price check response by passing its orderable flag,
 * verification status, stock and selling price to PriceTagActionHelper, then converts the helper's
 * result into the scanner's own PriceTagActionType by enum name.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTagActionType

object PriceTagActionMapper {

    private val priceTagActionHelper = PriceTagActionHelper()

    operator fun invoke(product: PriceCheckResponse): PriceTagActionType? {
        // If any of these three fields is null, no action is computed and the result is null;
        // sellingPrice is not checked here.
        return if (product.isOrderableFlag != null && product.verificationStatus != null && product.stock != null) {
            val priceTagActionTypeLiveModel = priceTagActionHelper.getType(
                isOrderableFlag = product.isOrderableFlag,
                status = product.verificationStatus,
                stock = product.stock,
                sellingPrice = product.sellingPrice
            )
            // valueOf throws IllegalArgumentException if the helper returns a name
            // PriceTagActionType lacks, so both enums must keep matching constant names.
            PriceTagActionType.valueOf(priceTagActionTypeLiveModel.name)
        } else {
            null
        }
    }
}
