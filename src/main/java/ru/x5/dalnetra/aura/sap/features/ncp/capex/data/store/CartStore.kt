/*
 * Keeps the cart as an observable list of lines keyed by productId: single and batch upserts
 * replace any existing line for that product, and a zero quantity drops it, while per-product
 * quantity flows read the same state.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartLine

class CartStore {

    private val _cartLines: MutableStateFlow<List<CartLine>> = MutableStateFlow(listOf())
    val cartLines: StateFlow<List<CartLine>> = _cartLines.asStateFlow()

    // Each emission triggers a lookup in the current state value, not in the emitted list
    fun getProductQuantity(productId: String): Flow<Double> {
        return cartLines.map { _ ->
            cartLines.value.firstOrNull {
                it.productId == productId
            }?.quantity ?: 0.0
        }
    }

    fun upsertLine(
        cartLine: CartLine
    ) {
        _cartLines.update { lines ->
            val filtered = lines.filterNot {
                it.productId == cartLine.productId
            }
            // The new line is appended at the end, so upserting moves a product to the back; a
            // quantity of exactly 0.0 removes the product instead.
            if (cartLine.quantity == 0.0) filtered else filtered + cartLine
        }
    }

    fun upsertLines(
        cartLines: List<CartLine>
    ) {
        _cartLines.update { lines ->
            cartLines
                .takeIf { it.isNotEmpty() }
                ?.distinctBy { it.productId }
                ?.let { newLines ->
                    lines
                        .filterNot { existing ->
                            newLines.any {
                                it.productId == existing.productId
                            }
                        }
                        .plus(newLines.filter { it.quantity > 0.0 })
                }
                ?: lines
        }
    }

    fun clean() {
        _cartLines.value = listOf()
    }
}
