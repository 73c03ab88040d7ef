/*
 * Sets one cart item's quantity, clamped at zero, then reloads the cart summary before returning
 * the updated product.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.useCase

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.UpdatedProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository

public class UpdateProductQuantityUseCase(
    private val cartRepository: CartRepository,
) {

    public suspend operator fun invoke(productId: String, quantity: Double): UpdatedProduct {
        // Negative input becomes zero, so -2.0 is sent as 0.0, while 3.5 passes unchanged.
        val product = cartRepository.updateProductQuantity(
            productId,
            quantity = quantity.coerceAtLeast(minimumValue = 0.0),
        )
        // Runs only after the update returns, so if the update throws, no reload happens.
        cartRepository.loadCartInfo()
        return product
    }
}
