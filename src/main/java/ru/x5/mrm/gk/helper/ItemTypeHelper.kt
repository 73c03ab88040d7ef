/*
 * Classifies an item from its verification status, orderable flag and stock; isProduct reduces the
 * result of define to a yes or no answer.
 */
package ru.x5.mrm.gk.helper

import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

class ItemTypeHelper {
    fun define(
        isOrderableFlag: Boolean?,
        verificationStatus: VerificationStatus?,
        stock: Float?,
    ): ItemType {
        return when {
            // A missing status outweighs the other inputs: (true, null, 5f) still gives PRODUCT.
            verificationStatus == null -> ItemType.PRODUCT
            // With a status present, both flag and stock must be non-null; (null, NOT_FOUND, 3f)
            // is UNKNOWN.
            isOrderableFlag != null && stock != null -> ItemType.PRICE_TAG
            else -> ItemType.UNKNOWN
        }
    }

    fun isProduct(
        isOrderableFlag: Boolean?,
        verificationStatus: VerificationStatus?,
        stock: Float?,
    ): Boolean {
        val type = define(isOrderableFlag, verificationStatus, stock)
        return when (type) {
            ItemType.PRODUCT -> true
            ItemType.PRICE_TAG,
            ItemType.UNKNOWN,
            -> false
        }
    }
}
