/*
 * A no-argument callback that, when invoked, posts a write-off request number click intent to the
 * cart component for one product.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartSupplierProducts

internal class WriteOffRequestNumberClickAction(
    private val component: CartComponent,
    private val products: UiCartSupplierProducts,
    private val product: UiCartProduct,
) : () -> Unit {
    override fun invoke() {
        // The intent carries the supplier group's name, not its number, together with the product.
        component.postIntent(
            CartComponent.Intent.WriteOffRequestNumberClick(
                products.supplierName,
                product,
            )
        )
    }
}
