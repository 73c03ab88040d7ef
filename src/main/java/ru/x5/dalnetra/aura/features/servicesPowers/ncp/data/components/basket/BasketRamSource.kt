/*
 * Keeps the cart's goods and total cost in memory as state flows that observers collect, while
 * writers replace the values through the update methods.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode

class BasketRamSource {
    /**
     * Null means goods have not been set yet, which is different from an empty list.
     */
    private val _goods: MutableStateFlow<List<CartGoods>?> = MutableStateFlow(null)
    val goods: StateFlow<List<CartGoods>?> = _goods.asStateFlow()

    private val _totalCost = MutableStateFlow(0.0)
    val totalCost = _totalCost.asStateFlow()

    fun updateGoods(newGoods: List<CartGoods>) {
        _goods.update { newGoods }
    }

    fun updateTotalCost(newCost: Double) {
        _totalCost.update { newCost }
    }

    /**
     * Only goods whose supplier code matches get the new month; while goods are still null,
     * nothing changes.
     */
    fun updateSelectedMonth(supplierCode: SupplierCode, month: LocalDate) {
        _goods.update { goods ->
            goods?.map { goods ->
                if (goods.supplierCode == supplierCode) goods.copy(month = month) else goods
            }
        }
    }

}
