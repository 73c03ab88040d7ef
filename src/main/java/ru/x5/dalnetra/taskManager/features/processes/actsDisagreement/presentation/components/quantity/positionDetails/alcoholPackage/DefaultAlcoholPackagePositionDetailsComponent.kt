/*
 * Drives the detail screen for one box of an alcohol package position. On first start it loads the
 * box, then turns scan, button and dialog intents into use-case calls and state updates. Each
 * backend step runs inside launchWithErrorRoot with a snackbar retry that reruns the same handler,
 * and inside withLoading so isLoading covers the call. When the position is an alcohol set,
 * scanned stamps are buffered in stampSetList until the set is full and then sent as one list;
 * otherwise each stamp is sent on its own. scannedCounter counts whole sets when isAlcoholSet is
 * true, and the complete and confirm paths compare it with requiredStamps to choose between the
 * quantity entry effect, saving the box, or a confirmation dialog.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.AddAlcoholPackageStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.AddAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.GetAlcoholPackagePositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.UpdateAlcoholPackageBoxUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.ValidateAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent.State

/**
 * State starts empty and is filled by loadDetails, so most handlers return early while initData or
 * details is still null.
 */
@Deprecated("")
class DefaultAlcoholPackagePositionDetailsComponent(
    componentContext: ComponentContext,
    private val initData: AlcoholPackagePositionDetailsInitData,
    onRoute: (Route) -> Unit,
) : AlcoholPackagePositionDetailsComponent, DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
) {
    /**
     * Resolved from the global Koin context, while the use cases below come from the component's
     * own scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passes the runtime class of this instance, so the telemetry traces are tied to this
        // screen's lifecycle from construction on.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Each use case is resolved lazily from the scope the first time a handler calls it.
     */
    private val getDetailsUseCase: GetAlcoholPackagePositionDetailsUseCase by scope.inject()
    private val updateBoxUseCase: UpdateAlcoholPackageBoxUseCase by scope.inject()
    private val addStampUseCase: AddAlcoholPackageStampUseCase by scope.inject()
    private val addStampListUseCase: AddAlcoholPackageStampListUseCase by scope.inject()
    private val validateStampUseCase: ValidateAlcoholPackageStampUseCase by scope.inject()

    /**
     * Holds stamps of the current, not yet full set that have passed validation but have not been
     * sent. It is cleared on init and after a successful send, and its size is mirrored into
     * stampSetCount so the UI and the set scanner see the partial progress.
     */
    private val stampSetList = arrayListOf<String>()

    init {
        // isOneTime = true makes the initial load run on the first start only, not on each return
        // to the started state; a later Intent.Init reloads explicitly.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit(initData)
        }
    }

    /**
     * Being inline lets the block call suspend functions when withLoading is used inside a
     * coroutine. The finally clears isLoading even when the block throws or leaves early through
     * return@withLoading.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    override fun handleIntent(intent: Intent) = when (intent) {
        Intent.BackClick -> route(Route.Back)
        is Intent.Init -> handleInit(intent.data)
        is Intent.SingleScan -> handleScan(intent.stamp)
        Intent.OpenScanClicked -> handleOpenScanClicked()
        Intent.ShortageClicked -> handleShortageClicked()
        Intent.CompleteClicked -> handleCompleteClicked()
        Intent.ConfirmClicked -> handleConfirmClicked()
        is Intent.ConfirmQuantity -> handleConfirmQuantity(intent.quantity)
        is Intent.ScanSetComplete -> handleScanSetComplete(intent.result)
    }

    private fun handleScanSetComplete(result: ScanAlcoholSetResult) {
        // Without initData nothing has been loaded yet, so a set scan result is ignored.
        val data = state.value.initData ?: return
        // Reloads only when the set scanner reports changes, so the counters pick up stamps that
        // were added there.
        if (result.isDataChanged) {
            loadDetails(data)
        }
    }

    private fun handleInit(data: AlcoholPackagePositionDetailsInitData) {
        // The counter and the buffer are reset together, so no stamps from earlier data carry over
        // into the new position.
        updateState { it.copy(initData = data, stampSetCount = 0) }
        stampSetList.clear()
        loadDetails(data)
    }

    private fun loadDetails(data: AlcoholPackagePositionDetailsInitData) {
        launchWithErrorRoot(
            showConfig = ShowErrorConfig.SnackbarRetry { loadDetails(data) },
        ) {
            withLoading {
                // Without a position id no request is made; details keep their previous value and
                // isLoading is still reset by withLoading.
                val positionId = data.positionIdData.positionId ?: return@withLoading
                val result = getDetailsUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    positionId = positionId,
                    boxNumber = data.boxNumber,
                )
                // A missing set size is treated as 1, which marks the position as a plain one. For
                // example, with a set size of 3 and 7 scanned stamps, scannedCounter becomes 7 / 3
                // = 2, because integer division leaves the partly filled set uncounted.
                val sizeOfAlcoholSet = result.sizeOfAlcoholSet ?: 1
                updateState {
                    it.copy(
                        details = result,
                        sizeOfAlcoholSet = sizeOfAlcoholSet,
                        isAlcoholSet = sizeOfAlcoholSet > 1,
                        scannedCounter = if (sizeOfAlcoholSet > 1) {
                            result.box.scannedStamps / sizeOfAlcoholSet
                        } else {
                            result.box.scannedStamps
                        },
                    )
                }
            }
        }
    }

    private fun handleScan(stamp: String) {
        // The state is read once before launching, so the coroutine works with this snapshot's
        // isAlcoholSet and details even if state changes meanwhile.
        val state = state.value
        val data = state.initData ?: return
        val details = state.details ?: return
        launchWithErrorRoot(
            showConfig = ShowErrorConfig.SnackbarRetry { handleScan(stamp) },
        ) {
            withLoading {
                if (state.isAlcoholSet) {
                    handleScanSetStamp(
                        data = data,
                        details = details,
                        stamp = stamp,
                        boxId = details.box.id,
                    )
                } else {
                    // Validation runs first; if it throws, the stamp is never added and the error
                    // reaches launchWithErrorRoot, whose retry rescans the same stamp.
                    validateStampUseCase(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        number = stamp,
                        boxId = details.box.id,
                        plu = data.positionIdData.plu,
                    )
                    val boxState = addStampUseCase(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        number = stamp,
                        boxId = details.box.id,
                        plu = data.positionIdData.plu,
                    )
                    updateBoxInState(boxState)
                    // Compares the raw stamp count of the returned box with requiredStamps from
                    // the snapshot details. Reaching it calls handleCompleteClicked, which reads
                    // the already updated state.
                    if (boxState.scannedStamps >= details.box.requiredStamps) {
                        handleCompleteClicked()
                    }
                }
            }
        }
    }

    // Stamps of a set are collected locally and sent together once the set is full.
    private suspend fun handleScanSetStamp(
        data: AlcoholPackagePositionDetailsInitData,
        details: AlcoholPackagePositionDetails,
        stamp: String,
        boxId: Int?,
    ) {
        // Each stamp is validated on its own before it enters the buffer, so a rejected stamp
        // throws here and never takes a place in the set.
        validateStampUseCase(
            reclamationId = data.reclamationId,
            palletId = data.palletId,
            number = stamp,
            boxId = boxId,
            plu = data.positionIdData.plu,
        )
        stampSetList.add(stamp)
        updateState { it.copy(stampSetCount = stampSetList.size) }
        val stateForSets = state.value
        // The list is sent only when it is exactly full. With a set size of 2, the first stamp
        // just raises stampSetCount to 1, and the second sends both stamps together.
        if (stampSetList.size == stateForSets.sizeOfAlcoholSet) {
            // A failed send is handled locally before the error is rethrown to
            // launchWithErrorRoot.
            val boxState = try {
                addStampListUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    numbers = stampSetList.toList(),
                    boxId = boxId,
                    plu = data.positionIdData.plu,
                )
            } catch (e: Throwable) {
                // The stamp that filled the set is dropped, so a retry or the next scan fills it again.
                stampSetList.removeAt(stampSetList.lastIndex)
                // Keeps stampSetCount in step with the shortened buffer, so the UI does not show
                // the removed stamp.
                updateState { it.copy(stampSetCount = stampSetList.size) }
                throw e
            }
            // The buffer is cleared only after the backend has accepted the list.
            stampSetList.clear()
            updateState { it.copy(stampSetCount = 0) }
            // Converts stamps to sets for the completion check. For example, 6 stamps with a set
            // size of 3 give 2 sets. updateBoxInState gets the raw box and does its own division.
            val normalizedBoxState = boxState.copy(
                scannedStamps = boxState.scannedStamps / state.value.sizeOfAlcoholSet,
            )
            updateBoxInState(boxState)
            if (normalizedBoxState.scannedStamps == details.box.requiredStamps) {
                handleCompleteClicked()
            }
        }
    }

    /**
     * Set positions go to the set scanner with the current counters, including the partly filled
     * set. Plain positions use the plain scan route, which carries no data.
     */
    private fun handleOpenScanClicked() {
        val state = state.value
        val data = state.initData ?: return
        val details = state.details ?: return
        if (state.isAlcoholSet) {
            route(
                Route.OpenSetScan(
                    data = ScanAlcoholSetInitData(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        positionId = details.id,
                        productPlu = details.plu,
                        productName = details.itemName,
                        boxId = details.box.id,
                        scannedSetCounter = state.scannedCounter,
                        sizeOfAlcoholSet = state.sizeOfAlcoholSet,
                        scannedStampCounter = state.stampSetCount,
                    ),
                ),
            )
        } else {
            route(Route.OpenScan)
        }
    }

    private fun handleShortageClicked() {
        val state = state.value
        val details = state.details ?: return
        val data = state.initData ?: return
        // runBlocking resolves each text before the dialog is built, because the config takes
        // plain values; the calling thread waits for every text.
        showDialog(
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = runBlocking { payAttentionText() },
                    message = runBlocking { ShortageBoxMessageText()() },
                    positiveButtonText = runBlocking { confirmText() },
                    negativeButtonText = runBlocking { handleShortageClickedCancelText() },
                ),
                onPositiveButtonClicked = {
                    handleShortageConfirm(
                        isCompleted = false,
                        data = data,
                        details = details,
                    )
                },
            ),
        )
    }

    /**
     * isCompleted goes to checkFinished. The shortage dialog passes false and the confirm dialog
     * passes true. The screen closes once the box is saved.
     */
    private fun handleShortageConfirm(
        data: AlcoholPackagePositionDetailsInitData,
        details: AlcoholPackagePositionDetails,
        isCompleted: Boolean,
    ) {
        // Without a position id or a box id there is nothing to update.
        val positionId = data.positionIdData.positionId ?: return
        // Without a position id or a box id the dialog closes and nothing is sent.
        val boxId = details.box.id ?: return
        launchWithErrorRoot(
            showConfig = ShowErrorConfig.SnackbarRetry {
                handleShortageConfirm(
                    data = data,
                    details = details,
                    isCompleted = isCompleted,
                )
            },
        ) {
            // withLoading passes the use case's box through, so the loading flag is cleared before
            // the state update and the route.
            val boxState = withLoading {
                updateBoxUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    positionId = positionId,
                    boxId = boxId,
                    checkFinished = isCompleted,
                    itemsQuantity = null,
                )
            }
            // The box state is updated before routing back, so the stored details match what was
            // saved.
            updateBoxInState(boxState)
            route(Route.Back)
        }
    }

    private fun handleCompleteClicked() {
        val state = state.value
        val data = state.initData ?: return
        val details = state.details ?: return
        // Once enough sets or stamps are scanned, the user is asked for the found quantity.
        // Otherwise the box is saved as finished with the quantity it already has.
        if (state.scannedCounter >= details.box.requiredStamps) {
            postEffect(Effect.OpenEnterQuantity(details))
        } else {
            val positionId = data.positionIdData.positionId ?: return
            val boxId = details.box.id ?: return
            launchWithErrorRoot(
                showConfig = ShowErrorConfig.SnackbarRetry { handleCompleteClicked() },
            ) {
                val boxState = withLoading {
                    updateBoxUseCase(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        positionId = positionId,
                        boxId = boxId,
                        checkFinished = true,
                        itemsQuantity = details.box.itemsQuantity,
                    )
                }
                // Unlike the shortage path, this path stays on the screen after saving.
                updateBoxInState(boxState)
            }
        }
    }

    private fun handleConfirmClicked() {
        val details = state.value.details ?: return
        // Same threshold as handleCompleteClicked, but below it the user must confirm the
        // discrepancy, which saves through handleShortageConfirm with isCompleted = true and then
        // closes.
        if (state.value.scannedCounter >= details.box.requiredStamps) {
            postEffect(Effect.OpenEnterQuantity(details))
        } else {
            val data = state.value.initData ?: return
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = runBlocking { payAttentionText() },
                        message = runBlocking { confirmDiscrepancyMessage() },
                        positiveButtonText = runBlocking { confirmText() },
                        negativeButtonText = runBlocking { cancelText() },
                    ),
                    onPositiveButtonClicked = {
                        handleShortageConfirm(
                            data = data,
                            details = details,
                            isCompleted = true,
                        )
                    },
                ),
            )
        }
    }

    /**
     * The found quantity is sent with checkFinished = true. The local box is not updated because the
     * screen closes right after.
     */
    private fun handleConfirmQuantity(foundedQuantity: Int) {
        // Every id is required; if any is missing the entered quantity is dropped without a
        // request.
        val state = state.value
        val data = state.initData ?: return
        val details = state.details ?: return
        val positionId = data.positionIdData.positionId ?: return
        val boxId = details.box.id ?: return
        launchWithErrorRoot(
            showConfig = ShowErrorConfig.SnackbarRetry { handleConfirmQuantity(foundedQuantity) },
        ) {
            withLoading {
                updateBoxUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    positionId = positionId,
                    boxId = boxId,
                    checkFinished = true,
                    itemsQuantity = foundedQuantity,
                )
            }
            // Reached only after the update succeeds; on failure the snackbar retry resends the
            // same quantity.
            route(Route.Back)
        }
    }

    /**
     * Replaces the box with the backend result but keeps the countedQuantity from the current
     * details. It recomputes scannedCounter in the same step; with a set size of 2 and 5 stamps
     * the counter becomes 2. If no details are loaded, the state is left unchanged.
     */
    private fun updateBoxInState(updatedBox: AlcoholPackageBoxDetails) {
        updateState { current ->
            val details = current.details ?: return@updateState current
            current.copy(
                details = details.copy(
                    box = updatedBox.copy(
                        countedQuantity = details.box.countedQuantity,
                    ),
                ),
                scannedCounter = if (current.isAlcoholSet) {
                    updatedBox.scannedStamps / current.sizeOfAlcoholSet
                } else {
                    updatedBox.scannedStamps
                },
            )
        }
    }
}
