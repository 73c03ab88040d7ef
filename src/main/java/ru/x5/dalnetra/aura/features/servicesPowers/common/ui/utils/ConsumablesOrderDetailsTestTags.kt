/*
 * String identifiers for an order details screen: title, back and repeat buttons, status, product
 * items and total sum, all prefixed ConsumablesOrderDetails_.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesOrderDetailsTestTags {
    const val TITLE = "ConsumablesOrderDetails_Title"
    const val BACK_BUTTON = "ConsumablesOrderDetails_BackButton"
    const val REPEAT_BUTTON = "ConsumablesOrderDetails_RepeatButton"
    const val STATUS = "ConsumablesOrderDetails_Status"
    const val PRODUCT_ITEM = "ConsumablesOrderDetails_ProductItem"
    const val TOTAL_SUM = "ConsumablesOrderDetails_TotalSum"
}
