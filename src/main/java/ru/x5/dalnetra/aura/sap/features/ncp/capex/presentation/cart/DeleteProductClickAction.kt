/*
 * A no-argument callback that, when invoked, posts a delete-product intent to the cart component
 * for one product of one supplier group.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartSupplierProducts

internal class DeleteProductClickAction(
    private val component: CartComponent,
    private val products: UiCartSupplierProducts,
    private val product: UiCartProduct,
) : () -> Unit {
    override fun invoke() {
        // The intent carries the supplier group's number together with the product itself.
        component.postIntent(
            CartComponent.Intent.DeleteProductClick(
                products.supplierNumber,
                product,
            )
        )
    }
}
