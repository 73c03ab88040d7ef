/*
 * Drives a product recount screen: opening the bar scanner, leaving the screen with any count
 * changes, and adding a scanned product to the task. Leaving compares initialCountsFlow with the
 * optimistic unit and pack counts and passes a LiProductQuantityChanges only when they differ. The
 * scanner opens only after ifNewSaveDataAndActivateLiOnScreenLeave returns true. Its callback then
 * either adds the first barcode's value to the task, for the EMPTY origin type, or looks that
 * barcode up. Adding a product sets isProductAddingInProgress before its use case call and clears
 * it on both the success and the failure path.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scan_another_product
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.BarcodeSearchException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult

class DefaultProductRecountComponent(
    context: ComponentContext,
    dependencies: ProductRecountComponent.Dependencies,
    private val routeProvider: ProductRecountComponent.RouteProvider?,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    baseScreenComponent = dependencies.baseScreenRouteProviderCoreDependencies,
    componentContext = context,
), ProductRecountComponent {

    val taskId: String = dependencies.taskId

    private val localInventoryId: String = dependencies.localInventoryId

    val productId: String = dependencies.productId

    val originTypeLITask: OriginTypeLITask = dependencies.originTypeCheckTask

    /**
     * Both optimistic counts start as null and are compared with initialCountsFlow when leaving
     * the screen.
     */
    val optimisticPackCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    val optimisticCount: MutableStateFlow<Double?> = MutableStateFlow(null)
    /**
     * While this stays null, checkForChanges returns false, so going back reports no changes.
     */
    val initialCountsFlow: MutableStateFlow<InitialCounts?> = MutableStateFlow(null)

    private fun handleBarScannerClick() {
        launch {
            // If this returns false, no route is made and the scanner does not open.
            val firstCountSuccess = ifNewSaveDataAndActivateLiOnScreenLeave()
            // The origin type is read once per click, so the scanner callback uses the value from
            // the time of the click, not from the time of the scan.
            val originType = state.value.originTypeLITask
            if (firstCountSuccess) {
                route(
                    Route.BarScanner { barcodes ->
                        when (originType) {
                            // Only the first barcode is used, and first() throws if the scanner
                            // delivers an empty list.
                            OriginTypeLITask.EMPTY -> addProductToTask(barcodes.first().value)
                            else -> findProduct(barcodes.first())
                        }
                    }
                )
            }
        }
    }

    private fun handleBackClick() {
        routeBack()
    }

    /**
     * Logs and drops any failure from building the changes or routing, so a failed back press
     * leaves the screen open.
     */
    internal fun routeBack() {
        launch {
            runCatching {
                val liProductQuantityChanges = getLiProductQuantityChanges()
                route(Route.Back(productId, liProductQuantityChanges))
            }.onFailure {
                Logger.e(it) {"" }
                // runCatching also catches cancellation, and ensureActive throws again if this
                // coroutine's job was cancelled, so cancellation is not swallowed.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    /**
     * Returns null when nothing changed, so Route.Back then carries no changes for this product.
     */
    private fun getLiProductQuantityChanges(): LiProductQuantityChanges? =
        if (checkForChanges()) {
            LiProductQuantityChanges(
                productId = productId,
                countedQuantityUnits = optimisticCount.value,
                countedAt = LocalDateTime.now(),
                countedQuantityPacks = optimisticPackCount.value
            )
        } else {
            null
        }

    private fun checkForChanges(): Boolean {
        val initialCounts = initialCountsFlow.value ?: return false
        // For example, initial units 5.0 and optimistic 5.0 but packs 2 against 3 gives true. A
        // null optimistic value against a non-null initial value also counts as a change.
        return initialCounts.countedQuantityUnits != optimisticCount.value ||
                initialCounts.countedQuantityPacks != optimisticPackCount.value
    }

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        launch {
            // The component itself is passed so the shared handler can act on this screen.
            handleScanHardwareOutcomingEvent(outcomingEvent, this@DefaultProductRecountComponent)
        }
    }



    internal fun addProductToTask(itemId: String) {
        // The flag is set before the coroutine starts, so progress shows at once. Both fold
        // branches clear it.
        updateStateBy { copy(isProductAddingInProgress = true) }

        launch {
            runCatching {
                // The result is an optional poll result that decides between the warning dialog
                // and navigation.
                addProductAndUpdateEmptyTaskUseCase(localInventoryId, taskId, itemId)
            }.onFailure {
                Logger.e(it) { "" }
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.fold(
                onSuccess = { warning ->
                    liTaskFetchAndReplaceUseCase(taskId, true)
                    updateStateBy { copy(isProductAddingInProgress = false) }
                    when (warning) {
                        is PollResult.Warning -> {
                            // This local productId hides the class field of the same name and may
                            // be null when the warning has no extra info.
                            val productId = warning.extraInfo?.productId
                            showWarningDialog(warning.text, productId)
                        }

                        else -> {
                            // A null result or a missing product id leaves the user on this screen
                            // with no navigation.
                            val productId = warning?.extraInfo?.productId
                            if (productId != null) {
                                navigateToProduct(productId)
                            }
                        }
                    }

                },
                onFailure = { error ->
                    updateStateBy { copy(isProductAddingInProgress = false) }
                    when (error) {
                        is BarcodeSearchException.ProductDoesNotBelongToTask -> {
                            // A product that does not belong to the task gets an error snackbar
                            // asking for another scan; any other error goes to handleErrors.
                            showSnackbar(
                                SnackbarProperties(
                                    type = SnackbarProperties.Type.ERROR,
                                    message = getString(Res.string.local_inventory_scan_another_product)
                                )
                            )
                        }

                        else -> {
                            handleErrors(error)
                        }
                    }

                }
            )
        }
    }

}
