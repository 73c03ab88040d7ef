/*
 * Screen component for a local inventory task that adds a scanned barcode's product to the task
 * and then moves the user on. addProductToTask sets a loading flag and calls the add use case. It
 * then waits for loadData to reload the task and looks up the barcode's weight on the IO
 * dispatcher. On success it may publish a one-shot weight entry, then shows a warning dialog or
 * navigates to the product. On failure it clears the loading flag and routes a not-in-task barcode
 * to a warning screen; other errors go to handleErrors.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__dialog_title_ok
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_position_not_found
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scan_another_product
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.BarcodeSearchException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult

class DefaultLocalInventoryTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
) : LocalInventoryTaskComponent, DefaultBaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route>(
    componentContext,
) {

    /**
     * Holds the latest weight entry produced by an add. Each entry gets a random id, so two adds
     * with the same product and weight still differ.
     */
    private val weightAddFlow = MutableStateFlow<OnceAddedData?>(null)

    /**
     * Only its inventoryId is read here. While it is null, an empty id is passed to the add use
     * case.
     */
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    /**
     * Reset to false once the add job finishes, whether it succeeded, failed or was cancelled.
     */
    internal var isScanInFlight = false

    private fun addProductToTask(barcode: String) {
        updateStateBy { copy(isLoadingAdd = true) }
        launch {
            runCatching {
                val result = addProductAndUpdateEmptyTaskUseCase(
                    localInventoryTaskFlow.value?.inventoryId ?: "",
                    taskId,
                    barcode,
                )

                // join makes the rest of the block wait for the task reload, so the dialog or
                // navigation comes after fresh data.
                loadData(true).join()

                val productId = result?.extraInfo?.productId
                // The barcode lookup runs only when the add result carries a productId. A null
                // lookup result gives a null weight.
                val weightProduct = productId?.let {
                    withContext(Dispatchers.IO) {
                        loadBarcodeProduct(barcode)
                    }?.barcodeWeight
                }

                // Paired so onSuccess gets both the add result and the weight without a second
                // lookup.
                result to weightProduct
            }.onSuccess { (result, weightProduct) ->
                val productId = result?.extraInfo?.productId
                // A weight entry is published only when both a product id and a barcode weight are
                // present.
                if (productId != null && weightProduct != null) {
                    this@DefaultLocalInventoryTaskComponent.weightAddFlow.update {
                        OnceAddedData(Uuid.random().toString(), weightProduct, productId, false)
                    }
                }

                // For a Warning result, navigation waits for the dialog's OK button; any other
                // result with a product id navigates at once.
                if (result is PollResult.Warning) {
                    showWarningDialog(
                        title = result.text,
                        productId = productId,
                    )
                } else {
                    productId?.let { navigateToProduct(it) }
                }

                updateStateBy { copy(isLoadingAdd = false) }
            }.onFailure { throwable ->
                Logger.e("", throwable)

                // runCatching also catches cancellation. ensureActive rethrows it if this
                // coroutine was cancelled, so the steps below are skipped.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }

                updateStateBy { copy(isLoadingAdd = false) }

                // A barcode outside this task gets its own warning route rather than the generic
                // error handling.
                if (throwable is BarcodeSearchException.ProductDoesNotBelongToTask) {
                    showProductNotInTaskWarning()
                } else {
                    handleErrors(throwable)
                }
            }
        }.invokeOnCompletion {
            isScanInFlight = false
        }
    }

    private suspend fun showProductNotInTaskWarning() {
        // Builds the warning route from three localized strings, each resolved by a suspending
        // getString call.
        route(
            Route.Warning(
                getString(Res.string.local_inventory_scan_another_product),
                getString(Res.string.local_inventory_close),
                getString(Res.string.local_inventory_position_not_found),
            ),
        )
    }

    /**
     * Pressing OK hides the dialog first, then opens the product when an id is known.
     */
    private suspend fun showWarningDialog(title: String, productId: String?) {
        showDialog(
            dialogType = BaseScreenComponent.DialogConfig.Success(
                icon = Icons.EXCLAMATION,
                title = title,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        buttonText = getString(Res.string.local_inventory__dialog_title_ok),
                        onOkClick = {
                            hideDialog()
                            productId?.let { navigateToProduct(it) }
                        }
                    ),
                ),
            ),
        )
    }
}
