/*
 * Runs one product search and publishes the outcome to the screen state. Placeholder products and
 * the loading flag are shown first. An all-digit query searches by PLU and any other query
 * searches by name, both filtered by the group ids. Success keeps the sorted domain list in
 * products and maps it to UI models, while failure empties the list and hands the error to the
 * task-manager handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.model.UiWriteOffSearchProduct

internal suspend fun DefaultWriteOffSearchProductComponent.searchProducts(query: kotlin.String, groupIds: kotlin.collections.List<kotlin.String>) {
    updateState { it.copy(products = writeOffProductsForLoading, isLoading = true) }

    // all is true for an empty string, so takeIf forces false here: "4012" counts as a PLU, while
    // "40a" and "" go to the name search.
    val isCorrectQueryForPlu = query.all(Char::isDigit).takeIf { query.isNotEmpty() } ?: false
    val result = try {
        Result.success(
            if (isCorrectQueryForPlu) {
                searchItemsWriteOffUseCase(plu = query, groupIds = groupIds)
            } else {
                searchItemsByNameUseCase(name = query, groupIds = groupIds)
            }
        )
    } catch (throwable: Throwable) {
        // Every failure, cancellation included, is logged before it is wrapped.
        Logger.e("", throwable)
        // Cancellation of the surrounding scope must still propagate
        if (throwable is CancellationException) currentCoroutineContext().ensureActive()
        Result.failure(throwable)
    }

    if (result.isSuccess) {
        // getOrThrow cannot throw here because isSuccess was checked, and the group-specific sort
        // runs before prioritizeTopFrov.
        val sortedProducts = result.getOrThrow()
            .sortIfVegetablesFruitGroup(groupIds)
            .prioritizeTopFrov()
        products = sortedProducts
        updateState {
            it.copy(products = sortedProducts.map { product ->
                UiWriteOffSearchProduct(
                    plu = product.plu,
                    name = product.name,
                    photoUrl = product.photo?.thumbnail,
                    unit = product.unit,
                    stock = product.stock
                )
            }, isLoading = false)
        }
    }

    result.onFailure { throwable ->
        // Сбрасываем состояние загрузки при любой ошибке
        updateState { it.copy(products = emptyList(), isLoading = false) }
        // resolveSearchError turns a 404 into Handled, leaving only the emptied list.
        handleTaskManagerError(
            throwable,
            taskManagerErrorHandler,
            resolveErrorData = ::resolveSearchError,
        )
    }
}
