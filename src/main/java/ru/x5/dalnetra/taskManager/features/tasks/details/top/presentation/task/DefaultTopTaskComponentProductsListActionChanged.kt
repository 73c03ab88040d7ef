/*
 * Applies a products-list action to the component state, refreshing product filters first for a
 * highlight-scroll update; failures are logged and shown as an error.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.ProductsListAction

internal suspend fun DefaultTopTaskComponent.handleProductsListActionChangedWithErrorRoot(
  showConfig: ShowErrorConfig,
  intent: TopTaskComponent.Intent.ProductsListActionChanged,
) {
  try {
    val wrapper = this.wrapper ?: return
    var action = intent.action
    // A highlight-scroll update refreshes filters and is then consumed, so updateState receives
    // None instead.
    if (action is ProductsListAction.ScrollToProductHighlightUpdate) {
      productFilters.update(wrapper)
      action = ProductsListAction.None
    }
    val defaultDestination = getItemsForPrint().isNotEmpty()
    updateState(wrapper, productFilters, action, defaultDestination)
  } catch (e: Throwable) {
    Logger.e("", e)

    // If the calling coroutine itself was cancelled, ensureActive rethrows rather than showing an
    // error.
    if (e is kotlin.coroutines.cancellation.CancellationException) {
      kotlin.coroutines.coroutineContext.ensureActive()
    }

    showError(showConfig, e)
  }
}
