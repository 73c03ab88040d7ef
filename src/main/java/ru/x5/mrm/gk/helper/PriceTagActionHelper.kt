/*
 * Decides what to do with a shelf price tag from its verification status, orderable flag, stock
 * and selling price; in getType the first matching condition wins.
 */
package ru.x5.mrm.gk.helper

import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

class PriceTagActionHelper {
    fun getType(
        isOrderableFlag: Boolean?,
        status: VerificationStatus?,
        stock: Float?,
        sellingPrice: Float?,
    ): PriceTagActionType {
        // Nulls are replaced with defaults, so a missing status counts as NOT_FOUND and a missing
        // stock as zero.
        val isOrderableFlag = isOrderableFlag ?: false
        val status = status ?: VerificationStatus.NOT_FOUND
        val stock = stock ?: 0f

        return when {
            status == VerificationStatus.NOT_FOUND -> PriceTagActionType.REMOVE
            isOrderable(isOrderableFlag, stock) -> PriceTagActionType.REMOVE
            !isCorrectedPrice(sellingPrice) -> PriceTagActionType.REMOVE
            status == VerificationStatus.PRICE_TAG_INCORRECT -> {
                if (isOrderable(isOrderableFlag, stock)) {
                    PriceTagActionType.REMOVE
                } else {
                    PriceTagActionType.CHANGE
                }
            }
            else -> PriceTagActionType.NOTHING
        }
    }

    /**
     * True when the flag is false and stock is zero or below; (false, 0f) gives true, while
     * (false, 2f) and (true, 0f) give false.
     */
    private fun isOrderable(
        isOrderableFlag: Boolean,
        stock: Float,
    ): Boolean = !isOrderableFlag && stock <= 0

    /**
     * Both null and exactly 0f fail this check, and getType then returns REMOVE.
     */
    fun isCorrectedPrice(sellingPrice: Float?): Boolean = sellingPrice != null && sellingPrice != 0f
}
