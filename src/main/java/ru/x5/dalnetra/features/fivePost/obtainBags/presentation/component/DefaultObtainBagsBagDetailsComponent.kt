/*
 * Runs the detail screen for one bag being taken in at a pickup point. On start it loads the bag
 * and the point info as two separate flows, and it keeps a combined loading flag while they run.
 * It also turns hardware scans and user intents into use-case calls. Depending on point settings
 * and server answers, a scan leads to redirect confirmation, a dynamic-capacity check, a
 * free-space question, shelf choice, or a direct obtain. Results reach the UI as a single pending
 * dialog or mode in state, as routes, or as error snackbars. After each successful obtain, reject
 * or incident it reloads the data.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_incident_created_message

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.cancellation.CancellationException

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CreateIncidentUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetBagToObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import aura.features.fivepost.common.presentation.generated.resources.Res as CommonRes
import aura.features.fivepost.common.presentation.generated.resources.fivePost__retry
import org.jetbrains.compose.resources.getString

/**
 * MVI component whose state holds the bag barcode, loading flag, current mode (Obtain or
 * ChooseSelf) and at most one pending dialog; routes go out through onRoute.
 */
class DefaultObtainBagsBagDetailsComponent(
    componentContext: ComponentContext,
    internal val bagBarcode: String,
    onRoute: (UnaMigrationObtainBagsBagDetailsComponent.Route) -> Unit,
) : BaseFivePostMviComponent<UnaMigrationObtainBagsBagDetailsComponent.Intent,
    UnaMigrationObtainBagsBagDetailsComponent.State,
    UiEffect,
    UnaMigrationObtainBagsBagDetailsComponent.Route>(
    componentContext, UnaMigrationObtainBagsBagDetailsComponent.State(), onRoute
), UnaMigrationObtainBagsBagDetailsComponent {

    /**
     * Guards against stacking error dialogs: reset by each observeData call and set by the first
     * showDataErrorOnce call, so two failing flows in one load show one error.
     */
    private var dataErrorShown = false
    /**
     * Read by obtainOrShowShelvesScreen; while it is null or dynamicCapacityEnabled is not true,
     * scans take the shelf path instead of the dynamic-capacity check.
     */
    internal var pointInfo: PointInfo? = null
    private val getBagToObtainUseCase: GetBagToObtainUseCase by inject()
    private val getPointInfoUseCase: GetPointInfoUseCase by inject()
    private val checkIsNeedToRedirectUseCase: CheckIsNeedToRedirectUseCase by inject()
    private val obtainUseCase: ObtainUseCase by inject()
    private val obtainCheckUseCase: ObtainCheckUseCase by inject()
    private val obtainRejectUseCase: ObtainRejectUseCase by inject()
    private val createIncidentUseCase: CreateIncidentUseCase by inject()
    private val getShelvesUseCase: GetShelvesUseCase by inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by inject()
    /**
     * Jobs of the two collectors from the latest load; they are cancelled before a new load
     * starts, so stale results from an older load cannot land in state.
     */
    private var dataJobs: List<Job> = emptyList()
    /**
     * Both flags start true and are set back to true by each load; updateLoading ORs them, so
     * isLoading stays true until both sources have reported.
     */
    internal var bagLoading = true
    internal var pointInfoLoading = true
    /**
     * Child component with its own lifecycle under a fixed key; its outcoming scan events are the
     * only hardware input this screen handles.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    init {
        // Posts Init on every start, not only the first, so returning to the screen reloads the
        // data and the reload cancels the previous collectors.
        lifecycle.doOnStart {
            postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.Init(bagBarcode))
        }
        launch {
            // Scanner events are collected only while the lifecycle is active; the collection is
            // cancelled when it leaves that state and restarted when it comes back.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareOutcomingEvent(it)
                }
            }
        }
    }

    override fun handleIntent(intent: UnaMigrationObtainBagsBagDetailsComponent.Intent) {
        when (intent) {
            is UnaMigrationObtainBagsBagDetailsComponent.Intent.Init -> {
                // Stores the barcode in state so Refresh and every later reload reuse it without
                // the caller passing it again.
                updateState { it.copy(bagBarcode = intent.barcode) }
                observeData(intent.barcode)
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.Refresh -> {
                // Sets loading right away; observeData then recomputes it from the two per-source
                // flags.
                updateState { it.copy(isLoading = true) }
                observeData(state.value.bagBarcode)
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.BackClicked -> {
                route(UnaMigrationObtainBagsBagDetailsComponent.Route.Back)
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.Scan -> {
                route(UnaMigrationObtainBagsBagDetailsComponent.Route.Scan)
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.ShelfSheetDismissed -> {
                // Leaving the shelf sheet returns to Obtain mode, so the next scan is treated as a
                // bag barcode again and not as a shelf.
                updateState { it.copy(mode = UnaMigrationObtainBagsBagDetailsComponent.State.Mode.Obtain) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.ShelfSelected -> {
                launchWithLoading { handleShelfSelected(intent.shelf) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.RedirectionConfirmed -> {
                launchWithLoading { handleRedirectionConfirmed(intent.barcode) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.CreateIncidentClicked -> {
                // Not launched and no loading: it only puts a confirmation dialog into state, and
                // the actual creation waits for IncidentCreationConfirmed.
                handleCreateIncidentClicked(intent.cargo)
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.IncidentCreationConfirmed -> {
                launchWithLoading { handleIncidentCreationConfirmed(intent.cargo) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.BarcodeScanned -> {
                launchWithLoading { handleBarcodeScanned(intent.barcode) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.Placed -> {
                launchWithLoading { handlePlaced(intent.barcode) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.NoSpaceOnShelf -> {
                launchWithLoading { handleNoSpaceOnShelf(intent.barcode) }
            }

            is UnaMigrationObtainBagsBagDetailsComponent.Intent.FreeSpaceChecked -> {
                launchWithLoading { handleFreeSpaceChecked(intent.barcode, intent.hasSpace) }
            }
        }
    }

    override fun onException(exception: Exception) {
        launch {
            // Generic errors, including scanner errors, end up here; the snackbar's retry button
            // posts Refresh, which reloads the whole screen.
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(
                buttons = listOf(
                    SnackbarProperties.Button(text = getString(CommonRes.string.fivePost__retry)) {
                        postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.Refresh)
                    },
                ),
            )
        }
    }

    override fun onDialogShown() {
        // The UI calls this after showing the dialog, so clearing it here keeps the same dialog
        // from showing again on the next state emission.
        updateState { it.copy(dialog = null) }
    }

    /**
     * Runs a suspend action with isLoading forced on. The finally block recomputes loading from
     * bagLoading and pointInfoLoading instead of setting it to false, so a data load still running
     * keeps the spinner on. While isLoading is on, scanner events are ignored.
     */
    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            try {
                block()
            } finally {
                updateLoading()
            }
        }
    }

    /**
     * Reload entry point used by Init, Refresh and every successful action: it cancels the old
     * collectors, resets the flags and the error guard, then starts one collector for the bag and
     * one for the point info. Each collector gets this component and reports into it.
     */
    private fun observeData(barcode: String) {
        dataJobs.forEach { it.cancel() }
        bagLoading = true
        pointInfoLoading = true
        dataErrorShown = false
        updateLoading()
        dataJobs = listOf(
            launch { getBagToObtainUseCase(barcode).collect(BagToObtainResourceCollector(this@DefaultObtainBagsBagDetailsComponent, barcode)) },
            launch { getPointInfoUseCase().collect(PointInfoResourceCollector(this@DefaultObtainBagsBagDetailsComponent)) },
        )
    }

    internal fun updateLoading() {
        updateState { it.copy(isLoading = bagLoading || pointInfoLoading) }
    }

    /**
     * Shows a data-load error only for the first failure since the last observeData; later calls
     * return silently until the next reload.
     */
    internal fun showDataErrorOnce(exception: Exception, retry: () -> Unit) {
        if (dataErrorShown) return
        dataErrorShown = true
        handleFivePostError(exception, retry)
    }

    /**
     * Decides what a scanned bag barcode leads to. If the server asks for a redirect, a
     * confirmation dialog is shown; otherwise the obtain flow starts. Failures are split three
     * ways: HTTP errors become an error dialog with retry, a parcel-status signal routes away, and
     * any other Exception goes to the generic handler.
     */
    private suspend fun handleBarcodeScanned(barcode: String) {
        runCatching {
            val check = checkIsNeedToRedirectUseCase(barcode)
            if (check.needRedirect) {
                updateState {
                    it.copy(
                        dialog = UnaMigrationFivePostDialog.ConfirmRedirection(
                            barcode = barcode,
                            message = check.message ?: "",
                        ),
                    )
                }
            } else {
                obtainOrShowShelvesScreen(barcode)
            }
        }.onFailure { e ->
            logFailure(e)
            // The retry action posts the same scan again, so the whole check, including the
            // redirect question, runs again.
            if (e is HttpClientException.HttpException) {
                handleFivePostError(
                    e.asHandledException(),
                    { postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.BarcodeScanned(barcode)) },
                ) { message, messageRes ->
                    updateState {
                        it.copy(
                            dialog = UnaMigrationFivePostDialog.SimpleMessage(
                                dynamicMessage = message,
                                staticMessageRes = messageRes,
                                role = UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR,
                            ),
                        )
                    }
                }
            } else if (e is UnaMigrationFivePostException.NeedToShowParcelStatusScreen) {
                // This exception is used as a signal rather than an error: the barcode is sent to
                // the status screen instead of showing a message.
                route(UnaMigrationObtainBagsBagDetailsComponent.Route.CheckStatus(barcode))
            } else if (e is Exception) {
                handleFivePostError(e)
            }
        }
    }

    /**
     * After the user accepts a redirect, this goes straight into the obtain flow and skips the
     * redirect check; retry reposts the confirmation and not the scan.
     */
    private suspend fun handleRedirectionConfirmed(barcode: String) {
        runCatching {
            obtainOrShowShelvesScreen(barcode)
        }.onFailure { e ->
            logFailure(e)
            if (e is Exception) handleFivePostError(
                e,
                { postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.RedirectionConfirmed(barcode)) },
            )
        }
    }

    /**
     * Three-way choice. With dynamic capacity on, the server checks placement. If shelves are
     * available, the shelf sheet opens and waits for a choice. If there are none, or shelves are
     * disabled, the bag is obtained with no shelf and the data is reloaded.
     */
    private suspend fun obtainOrShowShelvesScreen(barcode: String) {
        if (pointInfo?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
            return
        }

        val shelves = try {
            getShelvesUseCase()
        } catch (disabled: UnaMigrationFivePostException.ShelvesDisabled) {
            // A ShelvesDisabled answer is treated the same as an empty shelf list, so it leads to
            // a direct obtain and not an error.
            emptyList()
        }
        if (shelves.isNotEmpty()) {
            updateState { it.copy(mode = UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf(shelves, barcode)) }
            return
        }

        obtain(barcode, shelfNo = null)
        // Reload uses the screen's own bag barcode from state, which can differ from the scanned
        // barcode that was just obtained.
        observeData(state.value.bagBarcode)
    }

    private suspend fun obtainDynamicCapacityCheck(barcode: String) {
        val check = obtainCheckUseCase(barcode)
        // When the bag can be placed, the user confirms through a dialog carrying the server
        // message; otherwise the flow asks whether free space exists.
        if (check.canBePlaced) {
            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.ConfirmObtainDynamicCapacity(
                        barcode = barcode,
                        message = check.message ?: "",
                    ),
                )
            }
            return
        }

        askFreeSpaceExists(barcode)
    }

    private suspend fun askFreeSpaceExists(barcode: String) {
        // The question text comes from the server by code; a null result shows an empty message.
        val message = getShipmentMessageUseCase(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        updateState {
            it.copy(
                dialog = UnaMigrationFivePostDialog.AskFreeSpace(barcode, message.orEmpty()),
            )
        }
    }

    /**
     * Obtains without a shelf number and then reloads; unlike the scan path, errors here offer no
     * retry action.
     */
    private suspend fun handlePlaced(barcode: String) {
        runCatching {
            obtain(barcode, shelfNo = null)
            observeData(state.value.bagBarcode)
        }.onFailure { e ->
            logFailure(e)
            if (e is Exception) handleFivePostError(e)
        }
    }

    private suspend fun handleNoSpaceOnShelf(barcode: String) {
        runCatching {
            askFreeSpaceExists(barcode)
        }.onFailure { e ->
            logFailure(e)
            if (e is Exception) handleFivePostError(e)
        }
    }

    private suspend fun handleFreeSpaceChecked(barcode: String, hasSpace: Boolean) {
        runCatching {
            // With space confirmed, the shelf sheet opens even if the list is empty. A
            // ShelvesDisabled failure here is not caught as an empty list and goes on to
            // handleFivePostError.
            if (hasSpace) {
                val shelves = getShelvesUseCase()
                updateState { it.copy(mode = UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf(shelves, barcode)) }
            } else {
                // Without space the bag is rejected with the fixed NO_FREE_SPACE reason; the
                // server message appears as a warning and the data reloads.
                val result = obtainRejectUseCase(barcode, ObtainRejectReason.NO_FREE_SPACE)
                updateState {
                    it.copy(
                        dialog = UnaMigrationFivePostDialog.SimpleMessage(
                            dynamicMessage = result.message ?: "",
                            role = UnaMigrationFivePostDialog.SimpleMessage.Role.WARNING,
                        ),
                    )
                }
                observeData(state.value.bagBarcode)
            }
        }.onFailure { e ->
            logFailure(e)
            if (e is Exception) handleFivePostError(e)
        }
    }

    /**
     * Calls the obtain use case, waits FIVE_POST_UPDATE_DATA_DELAY_MILLIS (500 ms, since delay
     * with a Long counts milliseconds), then shows the server message only if it is non-null and
     * not blank.
     */
    private suspend fun obtain(barcode: String, shelfNo: String?) {
        val result = obtainUseCase(barcode, shelfNo)
        // Callers reload right after this returns, so the pause lets the server side settle before
        // the reload reads fresh data.
        delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)
        result.message?.takeIf { it.isNotBlank() }?.let { message ->
            updateState { it.copy(dialog = UnaMigrationFivePostDialog.SimpleMessage(dynamicMessage = message)) }
        }
    }

    private fun handleCreateIncidentClicked(cargo: UnaMigrationUiBagCargo) {
        updateState { it.copy(dialog = UnaMigrationFivePostDialog.ConfirmCreateIncident(cargo)) }
    }

    private suspend fun handleIncidentCreationConfirmed(cargo: UnaMigrationUiBagCargo) {
        runCatching {
            // The incident is filed by the cargo's partner barcode with a fixed problem type; the
            // same 500 ms pause follows, this time given as a Duration, before the success dialog
            // and the reload.
            createIncidentUseCase(cargo.partnerBarcode, FivePostIncidentProblemType.NOT_DELIVERED_PACKAGE)
            delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS.milliseconds)
            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.SimpleMessage(
                        staticMessageRes = Res.string.obtainBags__five_post_incident_created_message,
                        role = UnaMigrationFivePostDialog.SimpleMessage.Role.SUCCESS,
                    ),
                )
            }
            observeData(state.value.bagBarcode)
        }.onFailure { e ->
            logFailure(e)
            if (e is Exception) handleFivePostError(
                e,
                { postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.IncidentCreationConfirmed(cargo)) },
            )
        }
    }

    /**
     * Turns a chosen shelf into an obtain for the barcode stored in ChooseSelf mode.
     */
    private suspend fun handleShelfSelected(shelf: Shelf) {
        runCatching {
            // The mode is read before it is reset to Obtain because the barcode lives only in
            // ChooseSelf; if the mode was not ChooseSelf, nothing is obtained and only the reset
            // remains.
            val mode = state.value.mode
            updateState { it.copy(mode = UnaMigrationObtainBagsBagDetailsComponent.State.Mode.Obtain) }
            val barcode = (mode as? UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf)?.barcode ?: return@runCatching
            obtain(barcode, shelf.shelfNo)
            observeData(state.value.bagBarcode)
        }.onFailure { e ->
            logFailure(e)
            if (e is Exception) handleFivePostError(e)
        }
    }

    internal fun handleScanHardwareOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        // Scans that arrive while loading are dropped, not queued, so a slow request cannot be
        // followed by a second action started by a duplicate scan.
        if (state.value.isLoading) return
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                val value = outcomingEvent.barcode.value
                // The same scan has a different meaning per mode: in Obtain it is a bag barcode,
                // and in ChooseSelf it identifies a shelf.
                when (val mode = state.value.mode) {
                    is UnaMigrationObtainBagsBagDetailsComponent.State.Mode.Obtain -> {
                        postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.BarcodeScanned(value))
                    }

                    is UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf -> {
                        // A shelf matches if the scanned value equals its id, shelfNo or
                        // tobaccoId. With no match, a Shelf is still built, with the scanned value
                        // as its third constructor argument and the other two empty, and sent on,
                        // so handleShelfSelected runs with that object's shelfNo.
                        val shelf = mode.shelves.firstOrNull {
                            it.id == value || it.shelfNo == value || it.tobaccoId == value
                        } ?: Shelf("", "", value)
                        postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.ShelfSelected(shelf))
                    }
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                val exception = outcomingEvent.exception
                // Only Exception subclasses reach onException; any other throwable reported by the
                // scanner is dropped.
                if (exception is Exception) onException(exception)
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
            -> Unit
        }
    }

    // Logs the failure and rethrows if the current coroutine has been cancelled.
    private suspend fun logFailure(throwable: Throwable) {
        Logger.e("", throwable)
        // If the coroutine is still active, nothing is rethrown and the caller goes on to handle
        // the CancellationException like any other Exception.
        if (throwable is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
    }

    private companion object {
        /**
         * Key of the scanner child context; child keys must be unique within this component's
         * context.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
        /**
         * Wait after obtain and incident creation before results are shown and data is reloaded.
         */
        const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
    }
}
