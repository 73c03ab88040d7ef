/*
 * Runs the 5Post inventory screen as an MVI component. Intents from the UI and barcodes from the
 * scanner child go through handleIntent, which launches suspend handlers that call the domain use
 * cases and write the outcome into State: mode, dialog, loading flag and lists. observeData keeps
 * three collectors running that feed the active inventory, point info and unscanned parcels into
 * state; every refresh cancels and restarts them. A barcode goes through addParcel, then possibly
 * a permission or redirect check, then either a shelf choice or a free-space question, and ends in
 * obtain. The handlers share the manualReason, suppressStartChooser and pointInfo fields.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import aura.features.fivepost.inventory.presentation.generated.resources.*
import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__cancel
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__confirm
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_success_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_all_scanned_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_button
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_not_all_scanned_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finished_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finished_title
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_start_dialog_local_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_start_dialog_planned_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_start_dialog_title
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__ok
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__successfully
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__warning
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ScanParcelAction
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CancelInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.FinishInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetActiveInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryManualReasonsUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryUnscannedParcelsUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ScanParcelForInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.SetManualReasonUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.StartLocalInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.Intent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.State
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.State.Mode
import ru.x5.dalnetra.features.fivePost.inventory.presentation.mapper.toUi
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiManualReason
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * Starts from a default State, uses the shared 5Post MVI base with UiEffect as its effect type,
 * and sends navigation requests of type Route through the onRoute callback it hands to the base.
 */
class DefaultInventoryComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationInventoryComponent.Route) -> Unit,
) : BaseFivePostMviComponent<
        UnaMigrationInventoryComponent.Intent,
        UnaMigrationInventoryComponent.State,
        UiEffect,
        UnaMigrationInventoryComponent.Route,
        >(
    componentContext = componentContext,
    initialState = UnaMigrationInventoryComponent.State(),
    onRoute = onRoute
), UnaMigrationInventoryComponent {


    /**
     * Each use case comes from the component scope through a property delegate, so it is resolved
     * when first read rather than when the component is built.
     */
    private val getActiveInventoryUseCase: GetActiveInventoryUseCase by scope.inject()
    private val getInventoryUnscannedParcelsUseCase: GetInventoryUnscannedParcelsUseCase by scope.inject()
    private val getPointInfoUseCase: GetInventoryPointInfoUseCase by scope.inject()
    private val startLocalInventoryUseCase: StartLocalInventoryUseCase by scope.inject()
    private val cancelInventoryUseCase: CancelInventoryUseCase by scope.inject()
    private val finishInventoryUseCase: FinishInventoryUseCase by scope.inject()
    private val getInventoryManualReasonsUseCase: GetInventoryManualReasonsUseCase by scope.inject()
    private val setManualReasonUseCase: SetManualReasonUseCase by scope.inject()
    private val scanParcelForInventoryUseCase: ScanParcelForInventoryUseCase by scope.inject()
    private val getStatusUseCase: GetStatusUseCase by scope.inject()
    private val checkIsNeedToRedirectUseCase: CheckIsNeedToRedirectUseCase by scope.inject()
    private val obtainUseCase: ObtainUseCase by scope.inject()
    private val obtainCheckUseCase: ObtainCheckUseCase by scope.inject()
    private val obtainRejectUseCase: ObtainRejectUseCase by scope.inject()
    private val getShelvesUseCase: GetShelvesUseCase by scope.inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject()

    /**
     * The scanner gets its own child context under a fixed key, so its lifecycle follows this
     * component. Its events are collected in init.
     */
    internal val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(childContext(key = KEY_SCAN_HARDWARE))

    /**
     * Holds the three observer coroutines started by observeData, so the next call can cancel them
     * first and two collectors never write the same state fields at once.
     */
    private var dataJobs: List<Job> = emptyList()
    /**
     * At most one unscanned-parcels collection is kept here. It is replaced whenever the observed
     * inventory id changes.
     */
    private var unscannedParcelsJob: Job? = null

    init {
        // System back is handled only while an inventory is active; without one the screen
        // closes as usual.
        registerBackHandler(false) { handleSystemBack() }
        // Every start posts Init, so the data is observed again each time.
        lifecycle.subscribe(InitOnStartCallback(isOneTime = false, lifecycle = lifecycle, component = this))
        // This collection is not tied to the lifecycle, so it runs for the whole life of the
        // component, unlike the scanner events below.
        launch { ActiveInventoryFlow(state).collect(BackHandlerUpdater(this@DefaultInventoryComponent)) }
        // repeatOnLifecycle cancels the scanner collection when the lifecycle leaves its active
        // state and starts it again on return, so barcodes are not handled while the screen is
        // stopped.
        launch { repeatOnLifecycle { collectScanHardwareEvents() } }
    }

    /**
     * A dialog is just a value in state. Setting it replaces any dialog that is still pending.
     */
    private fun showDialog(dialog: InventoryDialog) {
        updateState { it.copy(dialog = dialog) }
    }

    /**
     * Clears the dialog once shown, so the same dialog can be set again later and still count as a
     * change.
     */
    override fun onDialogShown() {
        updateState { it.copy(dialog = null) }
    }

    private companion object {
        /**
         * The key must be unique among this component's child contexts.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
        const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
    }

    /**
     * Almost every branch launches a coroutine, so handleIntent returns at once. launchWithLoading
     * raises the loading flag while it runs. Plain launch is used where only a dialog or a route
     * follows, and the dialog-only intents update state synchronously.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Init -> {
                // Observers are started at once; updateData then restarts them inside the loading
                // scope.
                observeData()
                launchWithLoading { updateData() }
            }

            Intent.UpdateData -> {
                launchWithLoading { updateData() }
            }

            Intent.StartLocalInventory -> {
                launchWithLoading { handleStartLocalInventory() }
            }

            Intent.StartPlannedInventory -> {
                // A planned inventory is not started here; only its message dialog is shown.
                launch { handleStartPlanedInventory() }
            }

            Intent.BackButtonPressed -> {
                launch { handleBackButtonPressed() }
            }

            Intent.ScanButtonPressed -> {
                route(UnaMigrationInventoryComponent.Route.Scan)
            }

            is Intent.BarcodeScanned -> {
                launchWithLoading {
                    handleBarcodeScanned(intent.barcode, intent.isManuallyEntered)
                }
            }

            Intent.CancelButtonPressed -> {
                launch { handleCancelButtonPressed() }
            }

            Intent.UserConfirmedCancelInventory -> {
                // The stored reason is dropped before the cancel runs, so box ids entered after
                // the inventory ends are not sent with it.
                manualReason = null
                launchWithLoading { handleUserConfirmedCancelInventory() }
            }

            Intent.UserWantToCancelSetManualReason -> {
                // Leaving manual entry also clears the reason list kept in state.
                updateState { it.copy(mode = Mode.View, manualReasons = emptyList()) }
            }

            is Intent.ManualReasonSet -> {
                launchWithLoading {
                    handleManualReasonSet(intent.barcode, intent.manualReason)
                }
            }

            is Intent.ShelfSelected -> {
                launchWithLoading { handleShelfSelected(intent.shelf) }
            }

            Intent.FinishButtonPressed -> {
                // Unconfirmed, this only asks for confirmation. The confirmed branch below calls
                // the finish use case.
                finishInventory(confirmed = false)
            }

            Intent.UserConfirmedFinishInventory -> {
                // Cleared for the same reason as on cancel.
                manualReason = null
                finishInventory(confirmed = true)
            }

            is Intent.UserConfirmedRedirect -> {
                launchWithLoading { handleUserConfirmedRedirect(intent.barcode) }
            }

            is Intent.Placed -> {
                launchWithLoading { handlePlaced(intent.barcode) }
            }

            is Intent.NoSpaceOnShelf -> {
                launchWithLoading { handleNoSpaceOnShelf(intent.barcode) }
            }

            is Intent.UserCheckedFreeSpace -> {
                launchWithLoading {
                    handleUserCheckFreeSpace(intent.barcode, intent.hasSpace)
                }
            }

            Intent.OnBackClicked -> {
                // In the list the component routes out (after the unfinished-inventory warning).
                // In the other modes back goes through handleSystemBack.
                if (state.value.mode is Mode.View) {
                    launch { handleBackButtonPressed() }
                } else {
                    handleSystemBack()
                }
            }

            Intent.ConfirmBasketInventory -> {
                launchWithLoading { handleConfirmBasketInventory() }
            }

            Intent.CancelInventory -> {
                updateState { it.copy(dialog = InventoryDialog.Confirm.CancelInventory) }
            }

            Intent.FinishInventory -> {
                updateState { it.copy(dialog = InventoryDialog.Confirm.FinishInventory) }
            }

            Intent.ShowBoxDialog -> {
                updateState { it.copy(dialog = InventoryDialog.BoxIdInput) }
            }

            is Intent.ProceedBoxDialog -> {
                // The dialog closes before the box id is scanned, so the scan's own dialogs and
                // modes follow it. Without a chosen reason the id goes to manual entry for one.
                updateState { it.copy(dialog = null, mode = Mode.View) }
                // The reason is read before the coroutine starts, so the coroutine uses the value
                // that was set when the intent arrived.
                val reason = manualReason
                launchWithLoading {
                    if (reason == null) {
                        // With no reason yet, this fetches the reason list and opens manual entry
                        // for the id.
                        handleBarcodeScanned(intent.barcode, isManuallyEntered = true)
                    } else {
                        // With a reason already chosen, the id is added with it straight away,
                        // skipping the reason picker.
                        handleManualReasonSet(intent.barcode, reason)
                    }
                }
            }

            Intent.DismissBoxDialog -> {
                updateState { it.copy(dialog = null) }
            }

            is Intent.ManualReasonSelected -> {
                // The reason is kept for the next box ids; both lists are refreshed after it is
                // stored.
                manualReason = intent.reason
                updateState { it.copy(dialog = null) }
                // updateData restarts the observers, which reloads the inventory and the parcel
                // lists.
                launchWithLoading { updateData() }
            }

            Intent.DismissManualReasonDialog -> {
                updateState { it.copy(dialog = null) }
            }

            Intent.ConfirmDialog -> {
                // Confirming is two-step. For example, CancelInventory is confirmed and becomes
                // CancelTemporaryInventory, and ProceedConfirmDialog on that dialog then runs the
                // cancel. ConfirmDialog on a Temporary dialog closes it without any action, and
                // any other dialog stays as it is.
                updateState {
                    it.copy(
                        dialog = when (it.dialog) {
                            InventoryDialog.Confirm.CancelInventory -> InventoryDialog.Confirm.CancelTemporaryInventory
                            InventoryDialog.Confirm.CancelTemporaryInventory -> null
                            InventoryDialog.Confirm.FinishInventory -> InventoryDialog.Confirm.FinishTemporaryInventory
                            InventoryDialog.Confirm.FinishTemporaryInventory -> null
                            else -> it.dialog
                        }
                    )
                }
            }

            Intent.ProceedConfirmDialog -> {
                // Only the Temporary variants reach the use cases, so cancel or finish runs after
                // both confirmations. Any other dialog just closes here. The dialog, the chosen
                // reason and the mode are reset first, so the outcome's dialog is not cleared.
                val dialog = state.value.dialog
                manualReason = null
                updateState { it.copy(dialog = null, mode = Mode.View) }
                // The dialog was read before the reset above, so this switch still sees which
                // confirmation was open.
                when (dialog) {
                    InventoryDialog.Confirm.CancelTemporaryInventory -> {
                        launchWithLoading { handleUserConfirmedCancelInventory() }
                    }

                    InventoryDialog.Confirm.FinishTemporaryInventory -> {
                        // finishInventory launches its own loading scope, so it is called directly
                        // here.
                        finishInventory(confirmed = true)
                    }

                    else -> Unit
                }
            }

            Intent.DismissConfirmDialog -> {
                // Closing the dialog keeps the mode and the chosen reason.
                updateState { it.copy(dialog = null) }
            }

            Intent.DismissShipUnavailablePackages -> {
                // The start form is shown again, until an inventory is started.
                updateState { it.copy(dialog = null, mode = Mode.View) }
                launch { showStartInventoryMessage() }
            }
        }
    }

    /**
     * The basket is the point's shelves, the addresses that an inventory goes through. With an
     * empty basket only the message dialog is shown and no inventory is started; otherwise a local
     * inventory starts and the screen shows its parcels to scan.
     */
    private suspend fun handleConfirmBasketInventory() {
        // ShelvesDisabled is treated as an empty basket. Any other failure is handed to the error
        // handler with a retry that posts this intent again, and the function returns without
        // starting anything.
        val isBasketEmpty = try {
            getShelvesUseCase().isEmpty()
        } catch (e: UnaMigrationFivePostException.ShelvesDisabled) {
            true
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // A CancellationException is rethrown only when this coroutine was itself cancelled;
            // one raised elsewhere is reported like any other error.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(e.asHandledException(), { postIntent(Intent.ConfirmBasketInventory) })
            return
        }
        if (isBasketEmpty) {
            showDialog(
                InventoryDialog.SimpleMessage(
                    dynamicMessage = "Невозможно начать базовую инвентаризацию.\nВ корзине отсутствуют доступные к инвентаризации адреса",
                    confirmButtonLabel = Res.string.inventory__ok,
                )
            )
        } else {
            // Manual entry or shelf choice is left before the start, so the new inventory opens in
            // the list view.
            updateState { it.copy(mode = Mode.View) }
            handleStartLocalInventory()
        }
    }


    // Shows the loading flag while the block runs; the flag is cleared even if the block throws.
    private fun launchWithLoading(block: suspend () -> Unit) {
        // The flag is set inside the launched coroutine, so it is on only while the block runs.
        // The finally block also clears it on cancellation.
        launch {
            updateState {
                val newState = it.copy(isExplicitLoading = true)
                newState
            }
            try {
                block()
            } finally {
                updateState {
                    val newState = it.copy(isExplicitLoading = false)
                    newState
                }
            }
        }
    }

    // Cancels the running observers and starts them again.
    private fun observeData() {
        // Cancelling first keeps repeated Init or refresh intents from stacking collectors.
        dataJobs.forEach { it.cancel() }
        dataJobs = listOf(
            launch {
                // The active inventory feeds state.activeInventory, which the third collector
                // watches for id changes.
                getActiveInventoryUseCase()
                    .collect { inventory -> handleInventoryResource(inventory) }
            },
            launch {
                getPointInfoUseCase().collect { handlePointInfoResource(it) }
            },
            launch {
                // Only a change of inventory id reloads the parcels. For example, null to "A"
                // starts a load, "A" to "A" with other fields changed does nothing, and "A" to
                // null empties the list.
                state.map { it.activeInventory?.id }.distinctUntilChanged().collect { collectUnscannedParcels(it) }
            }
        )
    }

    internal suspend fun collectUnscannedParcels(inventoryId: String?) {
        // The previous inventory's collection stops before anything else, so its parcels cannot
        // arrive after the new id.
        unscannedParcelsJob?.cancel()
        // With no current inventory, the list is emptied instead of keeping another inventory's
        // parcels, and the load cancelled above no longer counts as loading.
        if (inventoryId == null) {
            updateState { it.copy(unscannedParcels = emptyList(), isLoadingUnscannedParcels = false) }
            return
        }

        // The collection runs in its own job, so this suspend call returns at once and the id
        // collector in observeData keeps receiving changes.
        unscannedParcelsJob = launch {
            getInventoryUnscannedParcelsUseCase(inventoryId).collect { handleUnscannedParcels(it) }
        }
    }

    private suspend fun updateData() {
        // A refresh is done by restarting the observers; there is no separate one-shot fetch.
        observeData()
    }

    private suspend fun handleStartLocalInventory() {
        try {
            // The data is refreshed only after the start succeeds. A failure goes to the error
            // handler without a retry action.
            startLocalInventoryUseCase()
            updateData()
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // Rethrow only if the failure came from cancellation of this coroutine
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(e.asHandledException())
        }
    }

    private suspend fun handleStartPlanedInventory() {
        showDialog(
            InventoryDialog.StartPlannedMessage(
                Res.string.inventory__five_post_inventory_start_planned_message,
                Res.string.inventory__confirm,
            )
        )
    }

    private suspend fun handleBackButtonPressed() {
        // With no active inventory the screen routes back at once. Otherwise only the
        // unfinished-inventory warning is shown and no route is taken.
        val currentState = state.value
        if (currentState.activeInventory == null) {
            route(UnaMigrationInventoryComponent.Route.Back)
            return
        }

        showDialog(
            InventoryDialog.UnfinishedWarning(
                Res.string.inventory__five_post_inventory_unfinished_title,
                Res.string.inventory__five_post_inventory_unfinished_message,
                Res.string.inventory__confirm,
            )
        )
    }

    private suspend fun handleBarcodeScanned(barcode: String, isManuallyEntered: Boolean) {
        // Hardware scans skip the reason step. The retry posts the intent with just the barcode,
        // so it keeps the intent's default for the manual flag.
        if (!isManuallyEntered) {
            addParcel(barcode, manualReason = null, retry = {
                postIntent(UnaMigrationInventoryComponent.Intent.BarcodeScanned(barcode))
            })
            return
        }

        try {
            // For a typed barcode the reasons are loaded first and the screen switches to
            // EnterManual. A reason is applied only when ManualReasonSet follows.
            val reasons = getInventoryManualReasonsUseCase()

            updateState {
                it.copy(
                    mode = UnaMigrationInventoryComponent.State.Mode.EnterManual(
                        barcode = barcode,
                        manualReasons = reasons.map { reason -> reason.toUi() }
                    )
                )
            }
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // Rethrow only if the failure came from cancellation of this coroutine
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // The retry sends the barcode as manually entered again, so the reason list is fetched
            // once more.
            handleFivePostError(e.asHandledException(), { postIntent(UnaMigrationInventoryComponent.Intent.BarcodeScanned(barcode, true)) })
        }
    }

    private suspend fun handleManualReasonSet(barcode: String, manualReason: UiManualReason) {
        // The UI reason is turned into the domain reason from its id and localized text only.
        addParcel(
            barcode = barcode,
            manualReason = InventoryManualReason(manualReason.id, manualReason.localized),
            retry = {
                postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSet(barcode, manualReason))
            }
        )
    }

    private suspend fun handleShelfSelected(shelf: Shelf) {
        val currentMode = state.value.mode
        // A shelf only counts while a shelf choice is open; in any other mode the selection is
        // ignored.
        val barcode = (currentMode as? UnaMigrationInventoryComponent.State.Mode.ChooseShelf)?.barcode ?: return
        // The mode is reset before the network call, so later scanner barcodes are no longer
        // matched against shelves.
        updateState { it.copy(mode = UnaMigrationInventoryComponent.State.Mode.View) }
        obtain(barcode, shelf.shelfNo)
        updateData()
    }

    private suspend fun handleCancelButtonPressed() {
        // The cancel use case runs only after the user confirms this dialog.
        showDialog(InventoryDialog.ConfirmCancel(
            Res.string.inventory__five_post_inventory_cancel_title,
            Res.string.inventory__five_post_inventory_cancel_message,
            Res.string.inventory__cancel,
            Res.string.inventory__confirm,
        ))
    }

    /**
     * The reason chosen for box ids entered by hand; the next ones are sent with it until the
     * inventory is cancelled or finished.
     */
    private var manualReason: UiManualReason? = null

    // Keeps the start-inventory chooser from showing after the active inventory
    // was cancelled or finished; reset when the request fails.
    internal var suppressStartChooser: Boolean = false

    private suspend fun handleUserConfirmedCancelInventory() {
        // Without an active inventory nothing is sent. The flag below is set before the request,
        // so the chooser stays hidden while it runs.
        val activeInventory = state.value.activeInventory
        val inventoryId = activeInventory?.id ?: return
        suppressStartChooser = true
        val result: Result<Unit> = try {
            cancelInventoryUseCase(inventoryId)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // coroutineContext here is the same context that currentCoroutineContext returns in
            // the other handlers.
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result
            .onSuccess {
                showDialog(
                    InventoryDialog.CancelSuccess(
                        titleRes = Res.string.inventory__successfully,
                        messageRes = Res.string.inventory__five_post_inventory_cancel_success_message,
                        confirmButtonLabel = Res.string.inventory__ok
                    )
                )
            }
            .onFailure { error ->
                suppressStartChooser = false
                // The retry posts UserConfirmedCancelInventory, which clears the stored reason
                // again before it calls the use case.
                handleFivePostError(error.asHandledException(), {
                    postIntent(Intent.UserConfirmedCancelInventory)
                })
            }
    }

    private fun finishInventory(confirmed: Boolean) {
        // No active inventory means no dialog and no request.
        val inventory = state.value.activeInventory ?: return
        if (!confirmed) {
            // The message depends on what is left. With 3 unscanned parcels the not-all-scanned
            // text is used; with 0, the all-scanned text.
            val messageRes = if (inventory.unscannedCargoCount > 0) {
                Res.string.inventory__five_post_inventory_finish_not_all_scanned_message
            } else {
                Res.string.inventory__five_post_inventory_finish_all_scanned_message
            }
            // Only the dialog is set in this branch, so it runs without the loading flag.
            launch {
            showDialog(
                InventoryDialog.ConfirmFinish(
                    titleRes = Res.string.inventory__warning,
                    messageRes = messageRes,
                    actionButtonLabel = Res.string.inventory__five_post_inventory_finish_button,
                    negativeButtonLabel = Res.string.inventory__cancel
                )
            )
            }
        } else {
            // The flag is set before the loading scope starts and cleared again only on failure.
            suppressStartChooser = true
            launchWithLoading {
                val result: Result<Unit> = try {
                    finishInventoryUseCase(inventory.id)
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) coroutineContext.ensureActive()
                    Result.failure(t)
                }
                result
                    .onSuccess {
                        showDialog(
                            InventoryDialog.FinishSuccess(
                                titleRes = Res.string.inventory__five_post_inventory_finished_title,
                                messageRes = Res.string.inventory__five_post_inventory_finished_message,
                                confirmButtonLabel = Res.string.inventory__ok
                            )
                        )
                    }
                    .onFailure { error ->
                        suppressStartChooser = false
                        // The retry posts the confirmed intent, so no second confirmation is asked
                        // for.
                        handleFivePostError(error.asHandledException(), {
                            postIntent(Intent.UserConfirmedFinishInventory)
                        })
                    }
            }
        }
    }

    private suspend fun handleUserConfirmedRedirect(barcode: String) {
        val result: Result<Unit> = try {
            // After the user accepts the redirect, the parcel follows the usual shelf-or-obtain
            // path. Only failures are handled here.
            obtainOrChooseShelf(barcode)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result
            .onFailure { error ->
                handleFivePostError(error.asHandledException(), {
                    postIntent(Intent.UserConfirmedRedirect(barcode))
                })
            }
    }

    private suspend fun handlePlaced(barcode: String) {
        try {
            // The parcel is obtained without a shelf number, and the lists are refreshed
            // afterwards. Errors get no retry action.
            obtain(barcode, null)
            updateData()
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancelled coroutine must not be reported as a regular error
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            this.handleFivePostError(t.asHandledException())
        }
    }

    private suspend fun handleNoSpaceOnShelf(barcode: String) {
        try {
            // This opens the free-space question; the user's answer comes back as
            // UserCheckedFreeSpace.
            askFreeSpaceExists(barcode)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            this.handleFivePostError(t.asHandledException())
        }
    }

    private suspend fun handleUserCheckFreeSpace(barcode: String, hasSpace: Boolean) {
        try {
            // With free space the returned shelves, an empty list included, open the shelf choice
            // for the barcode.
            if (hasSpace) {
                val shelves = getShelvesUseCase()

                updateState {
                    it.copy(
                        mode = UnaMigrationInventoryComponent.State.Mode.ChooseShelf(
                            barcode = barcode,
                            shelves = shelves
                        )
                    )
                }
            } else {
                // Without space the parcel is rejected with NO_FREE_SPACE. The server message is
                // shown as a warning, or an empty text when it is null, and the lists are
                // refreshed.
                val result = obtainRejectUseCase(barcode, ObtainRejectReason.NO_FREE_SPACE)
                showDialog(
                    InventoryDialog.SimpleMessage(
                        dynamicMessage = result.message ?: "",
                        role = InventoryDialog.SimpleMessage.Role.WARNING,
                        confirmButtonLabel = Res.string.inventory__ok
                    )
                )
                updateData()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            this.handleFivePostError(t.asHandledException())
        }
    }

    internal suspend fun showStartInventoryMessage() {
        // Lets the user choose between a local and a planned inventory; the two choices lead to
        // the StartLocalInventory and StartPlannedInventory intents.
        showDialog(
            InventoryDialog.ChooseStartType(
                titleRes = Res.string.inventory__five_post_inventory_start_dialog_title,
                localButtonLabel = Res.string.inventory__five_post_inventory_start_dialog_local_inventory,
                plannedButtonLabel = Res.string.inventory__five_post_inventory_start_dialog_planned_inventory,
                cancelButtonLabel = Res.string.inventory__cancel
            )
        )
    }

    /**
     * Adds the scanned parcel to the active inventory. A given manual reason is saved first
     * and switches the screen back to view mode. Then the parcel is scanned and either a shelf
     * is obtained or the returned message is shown; failures go to the matching error handling.
     */
    private suspend fun addParcel(barcode: String, manualReason: InventoryManualReason?, retry: () -> Unit) {
        try {
            // Without an active inventory the parcel is dropped silently, before any request is
            // made.
            val inventoryId = state.value.activeInventory?.id ?: return
            // The status call supplies the scanId that the inventory scan needs.
            val status = getStatusUseCase(barcode)

            manualReason?.let {
                // The reason is stored before the scan, so the scan runs with the reason already
                // saved.
                setManualReasonUseCase(barcode, it)
                updateState { it.copy(mode = UnaMigrationInventoryComponent.State.Mode.View) }
            }

            val action = scanParcelForInventoryUseCase(inventoryId, status.scanId)
            // The Obtain path refreshes by itself after obtaining, either directly or after a
            // shelf is chosen, so the data is refreshed here only for the other outcomes.
            if (action !is ScanParcelAction.Obtain) {
                updateData()
            }
            when (action) {
                is ScanParcelAction.Obtain -> {
                    obtainOrChooseShelf(barcode)
                }
                is ScanParcelAction.ShowMessage -> {
                    showDialog(
                        InventoryDialog.SimpleMessage(
                            dynamicMessage = action.message,
                            confirmButtonLabel = Res.string.inventory__confirm
                        )
                    )
                }
                // No action: nothing is shown, and the lists were already refreshed above.
                null -> {}
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // NeedCheckPermission leads to the redirect check rather than an error. HTTP errors
            // are shown as an error message dialog through the extra callback, and anything else
            // goes to the default handling. The first and last of these get the caller's retry.
            when (e) {
                is UnaMigrationFivePostException.NeedCheckPermission -> checkPermission(barcode)
                is HttpClientException.HttpException -> handleFivePostError(e.asHandledException(), retry) { message, messageRes ->
                    showDialog(
                        InventoryDialog.SimpleMessage(
                            dynamicMessage = message,
                            staticMessageRes = messageRes,
                            role = InventoryDialog.SimpleMessage.Role.ERROR,
                            confirmButtonLabel = Res.string.inventory__ok
                        )
                    )
                }
                else -> handleFivePostError(e.asHandledException(), retry)
            }
        }
    }

    /**
     * Only obtainOrChooseShelf reads this. A null value counts as dynamic capacity being off.
     */
    internal var pointInfo: PointInfo? = null

    private suspend fun checkPermission(barcode: String) {
        // Failures are logged and wrapped; cancellation is rethrown if the coroutine is no longer active
        val result = try {
            // When a redirect is needed, the user confirms it first and UserConfirmedRedirect
            // continues the flow. Otherwise the parcel goes straight to the shelf-or-obtain path.
            val checkIsNeedToRedirect = checkIsNeedToRedirectUseCase(barcode)
            if (checkIsNeedToRedirect.needRedirect)
                showDialog(
                    InventoryDialog.ConfirmRedirection(
                        barcode = barcode,
                        message = checkIsNeedToRedirect.message.orEmpty(),
                    )
                )
            else
                obtainOrChooseShelf(barcode)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        // A status-screen error routes to the parcel status screen for this barcode. None of these
        // branches passes a retry.
        result.onFailure {
            when (it) {
                is UnaMigrationFivePostException.NeedToShowParcelStatusScreen ->
                    route(UnaMigrationInventoryComponent.Route.CheckStatus(barcode))

                is HttpClientException.HttpException -> {
                    handleFivePostError(it.asHandledException()) { message, messageRes ->
                        showDialog(
                            InventoryDialog.SimpleMessage(
                                dynamicMessage = message,
                                staticMessageRes = messageRes,
                                role = InventoryDialog.SimpleMessage.Role.ERROR,
                                confirmButtonLabel = Res.string.inventory__ok
                            )
                        )
                    }
                }

                else -> handleFivePostError(it.asHandledException())
            }
        }
    }

    private suspend fun obtainOrChooseShelf(barcode: String) {
        // When dynamic capacity is on, the shelf list is not used at all and a placement check
        // runs instead.
        if (pointInfo?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
        } else {
            val shelvesResult = try {
                Result.success(getShelvesUseCase())
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            // A failed shelf load counts as no shelves. For example, shelves [A, B] open the shelf
            // choice, while [] or an error obtain the parcel without a shelf and refresh.
            val shelves = shelvesResult.getOrElse { listOf() }
            if (shelves.isNotEmpty()) {
                updateState {
                    it.copy(
                        mode = UnaMigrationInventoryComponent.State.Mode.ChooseShelf(
                            barcode = barcode,
                            shelves = shelves,
                        )
                    )
                }
            } else {
                obtain(barcode, null)
                updateData()
            }
        }
    }

    private suspend fun obtainDynamicCapacityCheck(barcode: String) {
        // When the parcel can be placed, the user confirms with the returned message, or an empty
        // text if there is none. Otherwise the free-space question is asked.
        val result = obtainCheckUseCase.invoke(barcode)
        if (result.canBePlaced) {
            showDialog(InventoryDialog.ConfirmObtainDynamicCapacity(barcode, result.message ?: ""))
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    private suspend fun askFreeSpaceExists(barcode: String) {
        // A null shipment message is shown as an empty text.
        val message = getShipmentMessageUseCase(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        showDialog(InventoryDialog.AskFreeSpace(barcode, message.orEmpty()))
    }

    private suspend fun obtain(barcode: String, shelfNo: String?) {
        // After the request the code waits 500 ms before any snackbar. Only a non-blank message
        // shows a success snackbar; a null or blank one shows nothing.
        val result = obtainUseCase.invoke(barcode, shelfNo)
        delay(500L.milliseconds)
        result.message?.takeIf { it.isNotBlank() }?.let { message ->
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = message,
                )
            )
        }
    }

    private fun handleSystemBack() {
        // Back cancels manual entry or acts as the back button in the list. In other modes, such
        // as ChooseShelf, it is ignored.
        when (state.value.mode) {
            is Mode.EnterManual -> postIntent(Intent.UserWantToCancelSetManualReason)
            is Mode.View -> postIntent(Intent.BackButtonPressed)
            else -> { /* do nothing */
            }
        }
    }

    internal fun handleScanHardwareOutcomingEvent(event: OutcomingEvent) {
        when (event) {
            is OutcomingEvent.DetectedBarcode -> handleDetectedBarcode(event)
            is OutcomingEvent.Error -> {
                // Scanner errors are reported only in the list view and only when nothing is
                // loading. A Throwable that is not an Exception is dropped.
                if (state.value.mode is Mode.View && !state.value.isLoading) {
                    onException(event.exception as? Exception ?: return)
                }
            }
            is OutcomingEvent.ReaderStarted -> {/*do nothing*/
            }

            is OutcomingEvent.ReaderStopped -> {/*do nothing*/
            }
        }
    }

    private fun handleDetectedBarcode(event: OutcomingEvent.DetectedBarcode) {
        // In shelf choice a scan matches a shelf by id, shelf number or tobacco id. For example,
        // scanning "12" picks the shelf whose shelfNo is "12", and an unmatched code builds
        // Shelf("", "", "12").
        when (val mode = state.value.mode) {
            is Mode.ChooseShelf -> {
                val barcode = event.barcode.value
                // Unknown barcodes still select a shelf built from the scanned value
                val shelf = mode.shelves.firstOrNull { it.id == barcode || it.shelfNo == barcode || it.tobaccoId == barcode }
                    ?: Shelf("", "", barcode)
                postIntent(Intent.ShelfSelected(shelf))
            }

            is Mode.View -> {
                // In the list view, scans that arrive while loading are ignored. Otherwise the
                // scan is posted as a hardware barcode, and scans are ignored during manual entry.
                if (!state.value.isLoading) {
                    postIntent(Intent.BarcodeScanned(barcode = event.barcode.value))
                }
            }

            is Mode.EnterManual -> {
                /* do nothing */
            }
        }
    }
}
