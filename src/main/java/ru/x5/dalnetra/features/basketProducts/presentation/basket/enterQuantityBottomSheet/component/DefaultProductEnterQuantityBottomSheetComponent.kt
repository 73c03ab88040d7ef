/*
 * Wraps two callbacks supplied by the caller in the quantity bottom sheet contract. It exposes the
 * product values given at construction and delegates lifecycle to the wrapped ComponentContext.
 * The two event methods only forward to the matching lambdas.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.model.ProductEnterQuantityBottomSheetResult

internal class DefaultProductEnterQuantityBottomSheetComponent(
    componentContext: ComponentContext,
    override val name: String,
    override val plu: String,
    override val quantity: Float?,
    override val unit: ProductUnit,
    override val isNewProduct: Boolean = true,
    override val shouldDismissOnBackPress: Boolean = true,
    private val onDismiss: () -> Unit,
    private val onQuantityEntered: (ProductEnterQuantityBottomSheetResult) -> Unit
) : ProductEnterQuantityBottomSheetComponent, ComponentContext by componentContext {

    /**
     * The private constructor lambdas share the names of these overrides, and the explicit invoke
     * calls the lambda property rather than this method, so there is no recursion.
     */
    override fun onDismiss() {
        onDismiss.invoke()
    }

    override fun onQuantityEntered(result: ProductEnterQuantityBottomSheetResult) {
        onQuantityEntered.invoke(result)
    }
}
