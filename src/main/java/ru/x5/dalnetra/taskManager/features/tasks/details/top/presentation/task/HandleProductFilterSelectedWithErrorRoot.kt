/*
 * Switches the product list to the filter chosen in the intent and pushes the new state, asking it
 * to scroll to the products. Failures are logged and then shown through showError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.ProductsListAction

private suspend fun DefaultTopTaskComponent.handleProductFilterSelectedWithErrorRoot(
    showConfig: ShowErrorConfig,
    intent: TopTaskComponent.Intent.ProductFilterSelected
) {
    runCatching {
        // Because runCatching is inline, this return leaves the whole function, so a missing
        // wrapper changes nothing and shows no error.
        val state = wrapper ?: return
        productFilters.changeCurrentFilter(intent.filterType)
        // The last argument says whether any items are waiting to be printed.
        state.updateState(productFilters, ProductsListAction.ScrollToProducts, itemsForPrint.isNotEmpty())
    }.getOrElse { throwable ->
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            coroutineContext.ensureActive()
        }
        showError(showConfig, throwable)
    }
}
