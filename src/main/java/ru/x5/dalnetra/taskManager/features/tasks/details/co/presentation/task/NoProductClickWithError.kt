/*
 * Marks one product of the current task as having neither product nor price tag, with a loading
 * indicator around the change. Any failure is logged and then shown through the component's error
 * display. The function is a private extension on DefaultCOTaskComponent and uses that component's
 * taskId, changeItemUseCase and loading and error helpers.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState

private suspend fun DefaultCOTaskComponent.noProductClickWithError(
    showConfig: ShowErrorConfig,
    intent: COTaskComponent.Intent.NoProductClick,
) {
    // runCatching also catches cancellation, which is why onFailure checks for it below.
    runCatching {
        // The loading indicator is hidden whether the change succeeds or fails.
        try {
            showLoading()
            changeItemUseCase.invoke(
                taskId,
                intent.productId,
                COTaskItemState.NO_PRODUCT_AND_PRICE_TAG,
            )
        } finally {
            hideLoading()
        }
    }.onFailure { e ->
        Logger.e("", e)
        // A cancelled coroutine rethrows here instead of showing an error.
        if (e is CancellationException) {
            // If this coroutine is still active, ensureActive returns and the exception is shown
            // as an ordinary error.
            currentCoroutineContext().ensureActive()
        }
        showError(showConfig, e)
    }
}
