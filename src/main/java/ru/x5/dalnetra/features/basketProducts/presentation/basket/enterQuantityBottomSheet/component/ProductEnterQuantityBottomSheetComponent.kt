/*
 * Defines what the enter-quantity sheet reads and reports: the product values supplied by the
 * host, plus two callbacks through which the sheet returns either a dismissal or an entered
 * result.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.model.ProductEnterQuantityBottomSheetResult

interface ProductEnterQuantityBottomSheetComponent {
    val name: String
    val plu: String
    val quantity: Float?
    val shouldDismissOnBackPress: Boolean
    val unit: ProductUnit
    val isNewProduct: Boolean

    fun onDismiss()
    fun onQuantityEntered(result: ProductEnterQuantityBottomSheetResult)
}
