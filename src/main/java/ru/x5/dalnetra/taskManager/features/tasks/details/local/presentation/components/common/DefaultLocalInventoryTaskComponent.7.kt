/*
 * Turns scanner results on a local inventory task screen into either a product lookup or an
 * add-to-task call. For a manual task, the first scanned barcode marks a scan as in flight, both
 * in a private flag and in the UI state. The product is then loaded on the IO dispatcher. On
 * success, a weight entry may be recorded, and the screen routes to the product using the task id,
 * permission, origin type and substatus held in fields. For an empty task, the barcode goes to
 * addProductToTask.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductFromBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.BarcodeSearchException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData

@OptIn(ExperimentalUuidApi::class)
class DefaultLocalInventoryTaskComponent(
    componentContext: ComponentContext,
) : LocalInventoryTaskComponent,
    DefaultBaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route>(
        componentContext,
        LocalInventoryTaskComponent.State()
    ) {
    /**
     * Forwarded unchanged into every Route.Product built after a successful scan.
     */
    private var hasDeleteItemsPermission = false

    /**
     * Receives a new entry only when a scanned product carries a barcode weight.
     */
    private val weightAddFlow = MutableStateFlow<OnceAddedData?>(null)
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)
    private var originTypeLITask: OriginTypeLITask? = null
    private var substatus: LocalInventoryTaskSubstatus? = null
    /**
     * Set before work starts and, for manual tasks, cleared by the job's completion handler,
     * whether the job succeeds, fails or is cancelled.
     */
    private var isScanInFlight = false

    private fun handleScannerResultForManualTask(intent: Intent.ScannerResult) {
        // An empty barcode list or a null first value returns early, so no flag or state is
        // touched.
        val barcode = intent.uiBarcodeList.firstOrNull()?.value ?: return
        isScanInFlight = true
        updateStateBy { copy(isScanInFlight = true) }
        launch {
            // Failures are logged; cancellation is rethrown if the coroutine is no longer active
            val productResult: Result<LiProductFromBarcode> = try {
                Result.success(withContext(Dispatchers.IO) { loadProductFromBarcode(barcode) })
            } catch (t: Throwable) {
                Logger.e("", t)
                // A CancellationException thrown while this coroutine is still active passes
                // ensureActive and is treated as an ordinary failure.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            productResult.onSuccess { result ->
                updateStateBy { copy(isScanInFlight = false) }

                // A fresh random id per scan keeps each entry distinct even when the same weighted
                // product is scanned twice.
                result.localInventoryGkProduct?.barcodeWeight?.let { barcodeWeight ->
                    weightAddFlow.update {
                        OnceAddedData(
                            id = Uuid.random().toString(),
                            weight = barcodeWeight,
                            productId = result.localInventoryTaskProduct.id,
                            isSearchByImei = false
                        )
                    }

                }

                route(
                    Route.Product(
                        productId = result.localInventoryTaskProduct.id,
                        inventoryTaskId = localInventoryTaskFlow.value?.inventoryId ?: "",
                        hasDeleteItemsPermission = hasDeleteItemsPermission,
                        originTypeLITask = originTypeLITask,
                        substatus = substatus
                    )
                )
            }.onFailure { e ->
                updateStateBy { copy(isScanInFlight = false) }

                // Only a product outside the task gets the dedicated warning; every other error
                // goes to the shared handler.
                if (e is BarcodeSearchException.ProductDoesNotBelongToTask) {
                    showProductNotInTaskWarning()
                } else {
                    handleErrors(e)
                }
            }
        }.invokeOnCompletion { isScanInFlight = false }
    }

    private fun handleScannerResultForEmptyTask(intent: Intent.ScannerResult) {
        val barcode = intent.uiBarcodeList.firstOrNull()?.value ?: return
        // Unlike the manual path, this path updates no UI state and does not clear the flag here.
        isScanInFlight = true
        addProductToTask(barcode)
    }

}
