/*
 * Drives a product recount screen: it looks up scanned barcodes, decides whether a weighed scan
 * adds to the current product or opens a recount of another product, and writes edited unit or
 * pack counts to storage. findProduct runs the lookup on the IO dispatcher and branches on the
 * result; a weight meant for another product is parked in weightAddFlow before routing there.
 * onlySaveToDbUnits and onlySaveToDbPacks each write the count, then load the counting plan and
 * container and save the counted quantity. Each of the two savers is launched through
 * eagerlyExclusive with a JobReference of its own, and all screen state is read from state and
 * changed through updateStateBy.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_position_not_found
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scan_another_product

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.uuid.Uuid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.BarcodeSearchException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent

class DefaultProductRecountComponent(
    private val taskId: String,
    private val localInventoryId: String,
    private val productId: String,
    private val substatus: LocalInventoryTaskSubstatus,
    private val originTypeLITask: OriginTypeLITask,
    private val canDelete: Boolean,
) : DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(),
    ProductRecountComponent {

    // Weight read from a scanned barcode that is still to be added to the counted quantity
    private val weightAddFlow: MutableStateFlow<OnceAddedData?> = MutableStateFlow(null)

    /**
     * Unit saves and pack saves hold separate references, so eagerlyExclusive groups unit saves
     * with unit saves and pack saves with pack saves, never one with the other.
     */
    private val updateItemCountJob: JobReference<Job> = JobReference()
    private val updatePackCountJob: JobReference<Job> = JobReference()

    /**
     * Reference used only by step 1 of subscribeToData.
     */
    private val job: JobReference<Job> = JobReference()

    /**
     * Sets isSearching before the lookup starts; every success branch and the failure branch reset
     * it to false, so the flag cannot stay set after a finished search.
     */
    private fun findProduct(productBarcode: UiBarcode) {
        analytics.scannerClicked()
        // The raw barcode value is read before launching, so the lookup uses the barcode as it was
        // at the moment of the scan.
        val productCodeAfterSearch = productBarcode.value

        updateStateBy { it.copy(isSearching = true) }

        launch {
            val result = try {
                Result.success(
                    withContext(Dispatchers.IO) {
                        // The barcode lookup runs off the main thread; its result or exception
                        // comes back to the launching coroutine.
                        productFromBarcode(productCodeAfterSearch)
                    }
                )
            } catch (e: Throwable) {
                // Every failure is logged, including cancellations.
                Logger.e("", e)
                // A cancelled coroutine stays cancelled instead of ending up as a failed search
                if (e is CancellationException) {
                    // If the cancellation came from the lookup while this coroutine is still
                    // active, ensureActive returns and the exception is handled below as an
                    // ordinary failed search.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }

            result.onSuccess { product ->
                val barcodeWeight = product.localInventoryGkProduct?.barcodeWeight
                // A non-null barcodeWeight marks a weighed barcode whose weight should be added to
                // a count.
                if (barcodeWeight != null) {
                    // Scanned product is the one on this screen, so its weight is added here and
                    // onWeightAdded runs from the onAdded callback.
                    if (product.localInventoryTaskProduct.id == productId) {
                        addWeightToCounted(barcodeWeight, onAdded = {
                            onWeightAdded(barcodeWeight)
                        })
                        updateStateBy { it.copy(isSearching = false) }
                    } else {
                        updateStateBy { it.copy(isSearching = false) }
                        // Scanned product is a different one: the weight is stored with a fresh
                        // random id and added = false, then the recount screen for that product is
                        // opened with the same task, inventory and flags as this one.
                        weightAddFlow.update {
                            OnceAddedData(
                                id = Uuid.random().toString(),
                                weight = barcodeWeight,
                                productId = product.localInventoryTaskProduct.id,
                                added = false
                            )
                        }
                        route(
                            Route.ProductRecount(
                                taskId = taskId,
                                localInventoryId = localInventoryId,
                                productId = product.localInventoryTaskProduct.id,
                                canDelete = canDelete,
                                originTypeLITask = originTypeLITask,
                                substatus = substatus
                            )
                        )
                    }
                } else {

                    // A barcode without weight also clears any search warning; when it names the
                    // current product nothing else happens.
                    updateStateBy { it.copy(isSearching = false, searchWarning = null) }

                    if (product.localInventoryTaskProduct.id != productId) {
                        route(
                            Route.ProductRecount(
                                taskId = taskId,
                                localInventoryId = localInventoryId,
                                productId = product.localInventoryTaskProduct.id,
                                canDelete = canDelete,
                                originTypeLITask = originTypeLITask,
                                substatus = substatus
                            )
                        )
                    }
                }
            }.onFailure { e ->
                updateStateBy { it.copy(isSearching = false) }
                // A product outside the task gets a warning screen with three localized strings;
                // any other error goes to the shared handleErrors.
                if (e is BarcodeSearchException.ProductDoesNotBelongToTask) {
                    val scanAnotherString =
                        getString(Res.string.local_inventory_scan_another_product)
                    val closeString = getString(Res.string.local_inventory_close)
                    val positionNotFoundString =
                        getString(Res.string.local_inventory_position_not_found)
                    route(
                        Route.Warning(
                            scanAnotherString,
                            closeString,
                            positionNotFoundString
                        )
                    )
                } else {
                    handleErrors(e)
                }
            }
        }
    }

    /**
     * Step 1 is launched through eagerlyExclusive with job, step 2 is a plain launch;
     * coroutineScope suspends the caller until both children have completed.
     */
    private suspend fun subscribeToData(): Job =
        coroutineScope {
            //step 1
            launch(eagerlyExclusive(job)) {
                subscribeToDataStep1()
            }
            // step 2
            launch {
                subscribeToDataStep2()
            }
        }

    /**
     * Opens the add-to-counted dialog only on first load, only when the product already has a
     * positive accountedQuantity, and only when no weight is pending or the pending weight is
     * already added. Example: accountedQuantity 2.0 with a pending weight 0.5 and added = false
     * opens nothing; the same quantity with weightAddFlow empty opens the dialog.
     */
    private fun ifWasCountedAndDoesntHaveWeight(uiLocalInventoryTaskProduct: UiLocalInventoryTaskProduct, isFirstLoad: Boolean ) {
        if (uiLocalInventoryTaskProduct.accountedQuantity != null && uiLocalInventoryTaskProduct.accountedQuantity > 0.0) {
            val isAddWeight = weightAddFlow.value?.weight == null
            val allWeightsUsed = weightAddFlow.value?.weight != null && weightAddFlow.value?.added == true
            if (isAddWeight || allWeightsUsed) {
                if (isFirstLoad) {
                    openAddToCountedDialog()
                }
            }
        }
    }

    /**
     * Writes an absolute unit count (delta is null), optionally after waiting for debounce; a null
     * debounce saves at once.
     */
    private fun onlySaveToDbUnits(
        newCount: Double,
        onComplete: () -> Unit,
        debounce: Duration? = null
    ): Job = launch(eagerlyExclusive(updateItemCountJob)) {

        debounce?.let {
            delay(it)
        }

        // Each nested onFailure rethrows, so a failed counting plan, container or save makes the
        // whole block fail and reach the onFailure branch below instead of being dropped.
        runSuspendCatching {
            // The !! reads require the product model and the task to be loaded in state before a
            // save is started.
            updateItemCount(
                itemId = state.value.localInventoryTaskProductUIModel!!.uiLocalInventoryTaskProduct.productId,
                delta = null,
                newCount = newCount,
                allowNegativeValues = null,
                withSerialNumbers = state.value.localInventoryTask!!.task.withSerialNumbers,
                locationId = state.value.localInventoryTaskProductUIModel!!.uiLocalInventoryTaskProduct.taskLocationId,
                productionDate = state.value.localInventoryTaskProductUIModel!!.uiLocalInventoryTaskProduct.expirationDate,
                coldChainColor = coldChainEnabled,
                isEnoughInfoToRollback = false
            ).toProductUiContainerModel().also { countedUIModel ->
                getCountingPlan().onSuccess { countingPlan ->
                    getContainer().onSuccess { container ->
                        saveCountedQuantity(
                            container = container,
                            countingPlan = countingPlan,
                            countedQuantity = countedUIModel
                        ).onFailure {
                            throw it
                        }
                    }.onFailure {
                        throw it
                    }
                }.onFailure {
                    throw it
                }
            }

        }.onSuccess {
            // All success flags are set and savePlanErrorMessage is cleared before onComplete
            // runs, so the callback sees the saved state.
            updateStateBy {
                it.copy(
                    isSavedInDbSuccess = true,
                    isSaveInDbSuccess = true,
                    savePlanErrorMessage = null,
                    isSaveDbFinishByClickReady = true
                )
            }
            // onComplete runs only after a successful save; on failure it is not called.
            onComplete()
        }.onFailure {
            // On failure the error state is updated first, then onError is given the exception
            // with its message as the effect text; a null message becomes the string "null".
            updateIfErrorToSaveAllNoLoad(it)
            onError(it, effectMessage = it.message.toString())
        }

    }

    /**
     * Same flow as onlySaveToDbUnits, but writes a whole-number pack count through
     * updatePackagesCount under its own job reference.
     */
    private fun onlySaveToDbPacks(
        newPacks: Int,
        onComplete: () -> Unit,
        debounce: Duration? = null
    ): Job = launch(eagerlyExclusive(updatePackCountJob)) {

        debounce?.let {
            delay(it)
        }

        runSuspendCatching {
            // Again the !! reads need the product model and task in state, and delta is null so
            // newPacks replaces the stored pack count.
            updatePackagesCount(
                itemId = state.value.localInventoryTaskProductUIModel!!.uiLocalInventoryTaskProduct.productId,
                delta = null,
                newCount = newPacks,
                allowNegativeValues = null,
                withSerialNumbers = state.value.localInventoryTask!!.task.withSerialNumbers,
                locationId = state.value.localInventoryTaskProductUIModel!!.uiLocalInventoryTaskProduct.taskLocationId,
                productionDate = state.value.localInventoryTaskProductUIModel!!.uiLocalInventoryTaskProduct.expirationDate,
                coldChainColor = coldChainEnabled,
                isEnoughInfoToRollback = false
            ).toProductUiContainerModel().also { countedUIModel ->
                getCountingPlan().onSuccess { countingPlan ->
                    getContainer().onSuccess { container ->
                        saveCountedQuantity(
                            container = container,
                            countingPlan = countingPlan,
                            countedQuantity = countedUIModel
                        ).onFailure {
                            // As in the unit save, these rethrows turn a failed save, container or
                            // plan result into a failure of the whole block.
                            throw it
                        }
                    }.onFailure {
                        throw it
                    }
                }.onFailure {
                    throw it
                }
            }

        }.onSuccess {
            updateStateBy {
                it.copy(
                    isSavedInDbSuccess = true,
                    isSaveInDbSuccess = true,
                    savePlanErrorMessage = null,
                    isSaveDbFinishByClickReady = true
                )
            }
            // onComplete runs only after the pack count and the counted quantity are both saved.
            onComplete()
        }.onFailure {
            // Failure handling matches the unit save: the error state is updated, then onError
            // receives the exception and its message text.
            updateIfErrorToSaveAllNoLoad(it)
            onError(it, effectMessage = it.message.toString())
        }

    }
}
