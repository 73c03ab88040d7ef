/*
 * Sends scanned barcodes to the product list update, shows an error snackbar when some or all
 * products are not found, then focuses the first resolved product. Loading is shown around the
 * update, so focus is requested only after it hides. The scan guard is released on every exit
 * path. Failures are logged and shown through the screen scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_no_product
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_not_all_products_not_found_gk
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_product_not_found_gk
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_products_not_found_gk

import co.touchlab.kermit.Logger

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultOldPriceTaskComponent.updateProductListWithError(
    scope: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    isForce: Boolean?,
    barCodes: List<UiBarcode>
) {
    runCatching {
        try {
            // Declared outside the inner try so the values are still set after the finally that
            // hides loading.
            var focusAfterProductListVersion: Long? = null
            var focusProductPlu: String? = null
            showLoading()
            try {
                // A NEW task is moved to PROGRESS before the list update. If this call throws, the
                // list is not updated.
                if (fullOldPrice.state == TaskState.NEW) {
                    updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
                }
                // Computed before the update from the version read now, for example 4 gives 5. It
                // is later passed with the focus request.
                focusAfterProductListVersion = productListVersion + 1
                val updateResult = updateProductListUseCase(taskId, barCodes.map { it.value })
                focusProductPlu = updateResult.resolvedProductPluList.firstOrNull()
                // Case order matters: zero scanned wins, then all invalid, then some invalid. For
                // example, 3 scanned with 3 invalid gives the plural text, and 3 scanned with 1
                // invalid gives the partial text.
                val warningMessage = when {
                    updateResult.scannedProductCount == 0 ->
                        getString(Res.string.features_task_old_price_no_product)
                    updateResult.invalidProductsCount == updateResult.scannedProductCount ->
                        getString(
                            if (updateResult.scannedProductCount == 1) {
                                Res.string.features_task_old_price_product_not_found_gk
                            } else {
                                Res.string.features_task_old_price_products_not_found_gk
                            }
                        )
                    updateResult.invalidProductsCount > 0 ->
                        getString(Res.string.features_task_old_price_not_all_products_not_found_gk)
                    else -> null
                }
                warningMessage?.let {
                    postMessage(
                        SnackbarMessage(it, appearance = AuraMessageType.Error)
                    )
                }
            } finally {
                hideLoading()
            }
            // Focus is requested only after loading is hidden
            focusProductPlu?.let {
                // checkNotNull holds here because the PLU is only assigned after the version was
                // set.
                requestProductFocus(it, checkNotNull(focusAfterProductListVersion))
            }
        } finally {
            // Runs whether the body succeeds, throws or is cancelled.
            scanProcessingGuard.release()
        }
    }.onFailure {
        Logger.e("", it)
        // ensureActive rethrows only if this coroutine is itself cancelled. Any other
        // CancellationException falls through to showError.
        if (it is CancellationException) {
            coroutineContext.ensureActive()
        }
    }.exceptionOrNull()?.let {
        scope.showError(showConfig, it)
    }
}
