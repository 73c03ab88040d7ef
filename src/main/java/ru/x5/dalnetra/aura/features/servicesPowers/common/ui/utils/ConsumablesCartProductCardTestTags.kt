/*
 * String identifiers for a cart product card: its root, delete button, supplier label and sum.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesCartProductCardTestTags {
    /** Корень карточки. */
    const val ROOT = "ConsumablesCartProductCard_Root"
    const val DELETE_BUTTON = "ConsumablesCartProductCard_DeleteButton"
    const val SUPPLIER_LABEL = "ConsumablesCartProductCard_SupplierLabel"
    const val SUM = "ConsumablesCartProductCard_Sum"
}
