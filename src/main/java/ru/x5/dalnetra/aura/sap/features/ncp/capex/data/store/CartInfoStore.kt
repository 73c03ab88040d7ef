/*
 * Holds the latest CartInfo in a read-only state flow that is null until updateCartInfo first
 * runs; each update replaces the whole value seen by collectors.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartInfo

class CartInfoStore {

    private val _cartInfo = MutableStateFlow<CartInfo?>(null)
    val cartInfo = _cartInfo.asStateFlow()

    fun updateCartInfo(cartInfo: CartInfo) {
        _cartInfo.value = cartInfo
    }
}
