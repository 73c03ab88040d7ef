package ru.x5.dalnetra.aura.common.features.products.data.utils

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse

/**
 * Class for determination of item type
 */
@Deprecated(
    "",
)
class ItemTypeHelper {

    /**
     * determine item type
     *
     * @param isOrderableFlag is orderable field
     * @param verificationStatus verification status field
     * @param stock stock field
     */
    fun define(
        isOrderableFlag: Boolean?,
        verificationStatus: VerificationStatusResponse?,
        stock: Float?,
    ): ItemType {
        return when {
            // A missing verification status alone makes a product, whatever the flag and stock
            // are.
            verificationStatus == null -> ItemType.PRODUCT
            // The status is present but the flag or stock is missing, so the type cannot be
            // decided.
            isOrderableFlag == null || stock == null -> ItemType.UNKNOWN
            else -> ItemType.PRICE_TAG
        }
    }


    /**
     * @param isOrderableFlag is orderable field
     * @param verificationStatus verification status field
     * @param stock stock field
     * @return true if item is product, otherwise false
     */
    fun isProduct(isOrderableFlag: Boolean?, verificationStatus: VerificationStatusResponse?, stock: Float?): Boolean {
        // UNKNOWN counts as not a product, the same as PRICE_TAG.
        return when (define(isOrderableFlag, verificationStatus, stock)) {
            ItemType.PRODUCT -> true
            ItemType.PRICE_TAG -> false
            ItemType.UNKNOWN -> false
        }
    }
}
