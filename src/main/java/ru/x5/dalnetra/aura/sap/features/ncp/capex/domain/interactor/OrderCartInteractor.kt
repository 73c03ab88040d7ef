/*
 * Keeps an order cart's product list in memory and publishes it merged with the repository's cart
 * info. Loading fetches the cart items while cart info loads in a parallel child coroutine. Edits
 * go to the repository or the quantity use case first, and only their returned values are written
 * into the local state. Each public operation logs a failure and returns it as a Result,
 * rethrowing cancellation only when the caller's own coroutine was cancelled.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartInfo
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderCart
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.useCase.UpdateProductQuantityUseCase

class OrderCartInteractor(
    private val cartRepository: CartRepository,
    private val updateProductQuantityUseCase: UpdateProductQuantityUseCase,
) {
    /**
     * Holds the product list; the cartInfo stored here is always replaced in the combined flow
     * below.
     */
    private val _model = MutableStateFlow(OrderCart())
    /**
     * Emits whenever either source changes, but not until both have produced a value; a null
     * cartInfo becomes a default CartInfo.
     */
    val model = combine(_model, cartRepository.cartInfo) { cart, cartInfo ->
        cart.copy(cartInfo = cartInfo ?: CartInfo())
    }

    suspend fun loadModel(): Result<Unit> = try {
        // Waits for the launched cart-info load to finish, and a failure in that child does not
        // cancel the item fetch.
        supervisorScope {
            launch {
                cartRepository.loadCartInfo()
            }

            val productItems = cartRepository.fetchCartItems()
            _model.update { it.copy(products = productItems) }
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // rethrows only if the calling coroutine itself was cancelled
        if (t is CancellationException) coroutineContext.ensureActive()
        Result.failure(t)
    }

    suspend fun updateProductWriteOffRequestNumber(id: String, supplierNumber: String, writeOffRequestNumber: String): Result<Unit> = try {
        val updatedWriteOffRequestNumber = cartRepository.updateProductWriteOffRequestNumber(id, writeOffRequestNumber)
        // A blank number returned by the repository is stored as null.
        updateProduct(id, supplierNumber) { item ->
            item.copy(writeOffRequestNumber = updatedWriteOffRequestNumber.takeIf(String::isNotBlank))
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) coroutineContext.ensureActive()
        Result.failure(t)
    }

    suspend fun updateProductQuantity(id: String, supplierNumber: String, newQuantity: Double): Result<Unit> = try {
        val result = updateProductQuantityUseCase(id, newQuantity)
        updateProduct(id, supplierNumber) { item ->
            item.copy(quantityInBasket = result.quantity, totalPrice = result.totalPrice)
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) coroutineContext.ensureActive()
        Result.failure(t)
    }

    /**
     * Only the matching supplier group is rebuilt: update is applied to the item with itemId,
     * items with quantity 0 or less are removed, and cost becomes the sum of totalPrice. For
     * example, items priced 100 and 50 with the second set to quantity 0 leave one item and cost
     * 100. Any group left with no items is dropped, and an unknown supplierNumber leaves the
     * groups unchanged.
     */
    private fun updateProduct(itemId: String, supplierNumber: String, update: (CartProduct) -> CartProduct) = _model.update {
        val updatedProducts = it.products.orEmpty()
            .firstOrNull { it.supplierNumber == supplierNumber }
            ?.let { supplierProducts ->
                val items = supplierProducts.items
                    .map { if (it.id == itemId) update.invoke(it) else it }
                    .filter { it.quantityInBasket > 0 }
                supplierProducts.copy(items = items, cost = items.sumOf { it.totalPrice })
            }

        it.copy(
            products = it.products.orEmpty()
                .map { if (it.supplierNumber == supplierNumber) updatedProducts ?: it else it }
                .filter { it.items.isNotEmpty() }
        )
    }

    /**
     * Local cart state is not changed after sending.
     */
    suspend fun sendRequest(): Result<Unit> = try {
        cartRepository.sendRequests()
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) coroutineContext.ensureActive()
        Result.failure(t)
    }
}
