/*
 * Decides whether a price tag should be removed, changed or left alone, based on the orderable
 * flag, verification status, stock and selling price. getType first fills null inputs with
 * defaults. It then tests the removal conditions before the change condition, so removal wins when
 * both apply.
 */
package ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType

/**
 * Class for determination of action
 */
@Deprecated(
    "",
)
class PriceTagActionHelper {

    /**
     * Determine action type
     *
     * @return action type
     */
    fun getType(
        isOrderableFlag: Boolean?,
        status: VerificationStatusResponse?,
        stock: Float?,
        sellingPrice: Float?,
    ): PriceTagActionType {
        // Null inputs become not orderable, NOT_FOUND and zero stock, so a call with all nulls
        // yields REMOVE.
        val orderableFlag = isOrderableFlag ?: false
        val statusOrNotFound = status ?: VerificationStatusResponse.NOT_FOUND
        val stockOrZero = stock ?: 0f

        return when {
            statusOrNotFound == VerificationStatusResponse.NOT_FOUND || isNotOrderable(orderableFlag,
                stockOrZero) || !isCorrectedPrice(sellingPrice) -> PriceTagActionType.REMOVE

            // Reaching this branch means the item is orderable or stocked and has a nonzero price,
            // so an incorrect status alone gives CHANGE.
            statusOrNotFound == VerificationStatusResponse.PRICE_TAG_INCORRECT && !isNotOrderable(orderableFlag,
                stockOrZero) -> PriceTagActionType.CHANGE

            else -> PriceTagActionType.NOTHING
        }
    }

    /**
     * An item is not orderable only when the flag is false and stock is zero or below; for
     * example, flag false with stock 3 still counts as orderable.
     */
    private fun isNotOrderable(isOrderableFlag: Boolean, stock: Float) = !isOrderableFlag && stock <= 0f

    /**
     * A null or exactly zero selling price fails; any other value, even a negative one, passes.
     */
    fun isCorrectedPrice(sellingPrice: Float?): Boolean {
        return sellingPrice != null && sellingPrice != 0f
    }
}
