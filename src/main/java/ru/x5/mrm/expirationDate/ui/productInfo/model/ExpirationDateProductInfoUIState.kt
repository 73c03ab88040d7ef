/*
 * Holds the product info screen's displayed product and its sorted stacks, both nullable until
 * data arrives.
 */
package ru.x5.mrm.expirationDate.ui.productInfo.model

import ru.x5.mrm.expirationDate.ui.product.UiExpirationDateProduct
import ru.x5.mrm.expirationDate.ui.stack.UiExpirationDateProductStack

data class ExpirationDateProductInfoUIState(
    val product: UiExpirationDateProduct? = null,
    val stacks: List<UiExpirationDateProductStack>? = null,
) {
    /**
     * Uses data-class equality, so this is true for any instance whose product and stacks are both
     * null, not only for DEFAULT_STATE itself.
     */
    val isDefaultState get() = this == DEFAULT_STATE

    companion object {
        internal val DEFAULT_STATE = ExpirationDateProductInfoUIState()
    }
}
