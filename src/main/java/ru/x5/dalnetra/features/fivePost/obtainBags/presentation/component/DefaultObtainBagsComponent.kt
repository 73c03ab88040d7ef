/*
 * Runs an MVI screen component that loads three data streams (bags to obtain, a store summary and
 * point info) and turns scans into obtain requests against the backend. The three streams start
 * together in observeData, and each one clears its own loading flag; updateLoading combines those
 * flags into the state's isLoading. That same isLoading also makes hardware scans be ignored while
 * it is true. A scanned barcode goes through a redirect check, then a dynamic-capacity check, a
 * free-space question or a shelf choice, and then an obtain call followed by a full data reload.
 * Results and errors reach the UI as state dialogs, modes, routes or snackbars.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import androidx.compose.ui.graphics.Color
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.domain.repository.GetBagIndicationColourUseCase
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetBagsToObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetStoreSummaryUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables.toColor
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import aura.features.fivepost.common.presentation.generated.resources.Res
import aura.features.fivepost.common.presentation.generated.resources.fivePost__retry
import org.jetbrains.compose.resources.getString

/**
 * Dependencies are resolved lazily on first use. State is published through updateState, and
 * navigation goes through route, both inherited from the base component.
 */
class DefaultObtainBagsComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationObtainBagsComponent.Route) -> Unit,
) : BaseFivePostMviComponent<UnaMigrationObtainBagsComponent.Intent, UnaMigrationObtainBagsComponent.State, UiEffect, UnaMigrationObtainBagsComponent.Route>(
    componentContext = componentContext,
    initialState = UnaMigrationObtainBagsComponent.State(),
    onRoute = onRoute,
), UnaMigrationObtainBagsComponent {

    private val getBagsToObtainUseCase: GetBagsToObtainUseCase by scope.inject()
    private val getStoreSummaryUseCase: GetStoreSummaryUseCase by scope.inject()
    private val getPointInfoUseCase: GetPointInfoUseCase by scope.inject()
    private val checkIsNeedToRedirectUseCase: CheckIsNeedToRedirectUseCase by scope.inject()
    private val obtainUseCase: ObtainUseCase by scope.inject()
    private val obtainCheckUseCase: ObtainCheckUseCase by scope.inject()
    private val obtainRejectUseCase: ObtainRejectUseCase by scope.inject()
    private val getShelvesUseCase: GetShelvesUseCase by scope.inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject()
    /**
     * Resolved with plain inject() rather than scope.inject(), unlike the other use cases.
     */
    private val getBagIndicationColourUseCase: GetBagIndicationColourUseCase by inject()

    /**
     * Filled by the point-info stream, including cached data from Loading emissions.
     * obtainOrShowShelvesScreen reads it, so while it is still null a scan takes the shelves path
     * instead of the dynamic-capacity check.
     */
    internal var pointInfo: PointInfo? = null
    /**
     * Holds the three collection jobs from the latest observeData call, so the next call can
     * cancel them before starting fresh ones.
     */
    private var dataJobs: List<Job> = emptyList()
    /**
     * The three loading flags are internal so that code outside this class can clear them.
     * isLoading stays true until every one of them is false.
     */
    internal var bagsLoading: Boolean = true
    internal var storeSummaryLoading: Boolean = true
    internal var pointInfoLoading: Boolean = true
    /**
     * Resets on every observeData call, so each load cycle shows at most one data error even if
     * two or three streams fail.
     */
    private var dataErrorShown: Boolean = false

    /**
     * Child context under KEY_SCAN_HARDWARE; its outgoing events are collected in init.
     */
    internal val scanHardwareComponent: DefaultScanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = KEY_SCAN_HARDWARE),
    )

    init {
        // isOneTime = false reloads all data on every start of the lifecycle, not just the first.
        lifecycle.doOnStart(isOneTime = false) {
            observeData()
        }

        // Collects scan events only while the lifecycle is at least started (the repeatOnLifecycle
        // default). Leaving that state cancels the collection, and a new start restarts it.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareOutcomingEvent(event)
                }
            }
        }

        launch {
            // Loaded once per component. A null hex gives a null colour. Any non-cancellation
            // failure is logged and returns early, so indicationColor keeps its previous value.
            val mappedColor: Color? = try {
                val colorHex: String? = getBagIndicationColourUseCase()
                colorHex?.toColor()
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Propagate only if this coroutine itself has been cancelled
                if (throwable is CancellationException) coroutineContext.ensureActive()
                return@launch
            }

            updateState {
                it.copy(indicationColor = mappedColor)
            }
        }
    }

    /**
     * Example: bags and summary have finished but point info is still loading, giving false ||
     * false || true, so isLoading stays true.
     */
    internal fun updateLoading() {
        updateState {
            it.copy(isLoading = bagsLoading || storeSummaryLoading || pointInfoLoading)
        }
    }

    /**
     * Only the first call per load cycle reaches handleFivePostError; later calls return at once
     * until observeData resets the flag.
     */
    internal fun showDataErrorOnce(
        error: Exception,
        retry: () -> Unit,
    ) {
        if (dataErrorShown) return
        dataErrorShown = true
        handleFivePostError(
            exception = error,
            retry = retry,
        )
    }

    /**
     * Clearing the dialog after it is displayed keeps the same dialog from appearing again on the
     * next state emission.
     */
    override fun onDialogShown() {
        updateState { it.copy(dialog = null) }
    }

    /**
     * Navigation intents act synchronously. Every intent that talks to the backend runs through
     * launchWithLoading, so it sets isLoading, which blocks further scans until it finishes.
     */
    override fun handleIntent(intent: UnaMigrationObtainBagsComponent.Intent) {
        when (intent) {
            UnaMigrationObtainBagsComponent.Intent.Init -> observeData()
            UnaMigrationObtainBagsComponent.Intent.Refresh -> {
                // Sets isLoading before observeData runs so that the refresh shows progress right
                // away.
                updateState { it.copy(isLoading = true) }
                observeData()
            }
            UnaMigrationObtainBagsComponent.Intent.BackClicked -> route(UnaMigrationObtainBagsComponent.Route.Back)
            UnaMigrationObtainBagsComponent.Intent.Scan -> route(UnaMigrationObtainBagsComponent.Route.Scan)
            is UnaMigrationObtainBagsComponent.Intent.BagItemPressed -> {
                route(UnaMigrationObtainBagsComponent.Route.OpenBagDetails(intent.bag.barcode))
            }
            UnaMigrationObtainBagsComponent.Intent.ShelfSheetDismissed -> {
                updateState { it.copy(mode = UnaMigrationObtainBagsComponent.State.Mode.Obtain) }
            }
            is UnaMigrationObtainBagsComponent.Intent.ShelfSelected -> launchWithLoading {
                handleShelfSelected(intent.shelf)
            }
            is UnaMigrationObtainBagsComponent.Intent.RedirectionConfirmed -> launchWithLoading {
                handleRedirectionConfirmed(intent.barcode)
            }
            is UnaMigrationObtainBagsComponent.Intent.BarcodeScanned -> launchWithLoading {
                handleBarcodeScanned(intent.barcode)
            }
            is UnaMigrationObtainBagsComponent.Intent.Placed -> launchWithLoading {
                handlePlaced(intent.barcode)
            }
            is UnaMigrationObtainBagsComponent.Intent.NoSpaceOnShelf -> launchWithLoading {
                handleNoSpaceOnShelf(intent.barcode)
            }
            is UnaMigrationObtainBagsComponent.Intent.FreeSpaceChecked -> launchWithLoading {
                handleFreeSpaceChecked(
                    barcode = intent.barcode,
                    hasSpace = intent.hasSpace,
                )
            }
        }
    }

    /**
     * Restarts all three streams. It is called on start, on Init and Refresh, after each
     * successful obtain or reject, and from error retries.
     */
    private fun observeData() {
        // Cancelling the old jobs first keeps a stale stream from overwriting pointInfo or the
        // loading flags after a reload.
        dataJobs.forEach { it.cancel() }
        bagsLoading = true
        storeSummaryLoading = true
        pointInfoLoading = true
        dataErrorShown = false
        updateLoading()
        // The bag and summary streams are given this component, so they can reach its internal
        // flags and helpers. Their results are handled there, not here.
        dataJobs = listOf(
            launch { getBagsToObtainUseCase().collect(BagsResourceCollector(this@DefaultObtainBagsComponent)) },
            launch { getStoreSummaryUseCase().collect(StoreSummaryResourceCollector(this@DefaultObtainBagsComponent)) },
            launch {
                // A Loading emission only stores its data when it is non-null and leaves
                // pointInfoLoading unchanged. The flag clears only on Success or Error. An Error
                // offers observeData as its retry, which reloads all three streams.
                getPointInfoUseCase().collect { resource ->
                    when (resource) {
                        is Resource.Result.Success -> {
                            pointInfo = resource.data
                            pointInfoLoading = false
                            updateLoading()
                        }
                        is Resource.Result.Error -> {
                            pointInfoLoading = false
                            updateLoading()
                            showDataErrorOnce(resource.error.asHandledException()) { observeData() }
                        }
                        is Resource.Loading -> resource.data?.let { pointInfo = it }
                    }
                }
            },
        )
    }

    /**
     * isLoading is recomputed from the data loading flags in finally, so it is cleared even when
     * the block throws or is cancelled, but stays true while data is still loading.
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
     * Order: redirect check first, then the capacity or shelf decision. When a redirect is needed,
     * the flow stops at a confirmation dialog, and RedirectionConfirmed resumes it through
     * obtainOrShowShelvesScreen.
     */
    private suspend fun handleBarcodeScanned(barcode: String) {
        try {
            val isNeedToRedirectResult: RedirectCheckResult = checkIsNeedToRedirectUseCase(barcode = barcode)
            if (isNeedToRedirectResult.needRedirect) {
                updateState {
                    it.copy(
                        dialog = UnaMigrationFivePostDialog.ConfirmRedirection(
                            barcode = barcode,
                            message = isNeedToRedirectResult.message.orEmpty()
                        )
                    )
                }
                return
            }
            obtainOrShowShelvesScreen(barcode = barcode)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // A CancellationException is rethrown only when this coroutine itself is cancelled.
            // Otherwise it falls through to the when below and reaches the Exception branch like
            // any other error.
            if (throwable is CancellationException) coroutineContext.ensureActive()
            // HTTP errors get a retry that re-posts the same scan, plus an ERROR dialog for
            // business messages. A parcel-status exception navigates to the status screen instead
            // of showing an error. A Throwable that is not an Exception is only logged.
            when (throwable) {
                is HttpClientException.HttpException -> handleFivePostError(
                    exception = throwable.asHandledException(),
                    retry = {
                        postIntent(UnaMigrationObtainBagsComponent.Intent.BarcodeScanned(barcode))
                    },
                    showBusinessError = { message, messageRes ->
                        updateState { state ->
                            state.copy(
                                dialog = UnaMigrationFivePostDialog.SimpleMessage(
                                    dynamicMessage = message,
                                    staticMessageRes = messageRes,
                                    role = UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR,
                                )
                            )
                        }
                    },
                )

                is UnaMigrationFivePostException.NeedToShowParcelStatusScreen -> {
                    route(UnaMigrationObtainBagsComponent.Route.CheckStatus(barcode = barcode))
                }

                is Exception -> handleFivePostError(throwable)
            }
        }
    }

    /**
     * Skips the redirect check because the user has already confirmed. A retry re-posts the
     * confirmation, not the scan.
     */
    private suspend fun handleRedirectionConfirmed(barcode: String) {
        try {
            obtainOrShowShelvesScreen(barcode = barcode)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) coroutineContext.ensureActive()
            if (throwable is Exception) {
                handleFivePostError(
                    exception = throwable,
                    retry = {
                        postIntent(UnaMigrationObtainBagsComponent.Intent.RedirectionConfirmed(barcode))
                    },
                )
            }
        }
    }

    /**
     * The shelf sheet carries the pending barcode in its ChooseSelf mode.
     */
    private suspend fun handleShelfSelected(shelf: Shelf) {
        try {
            // Captured before the mode is reset to Obtain, because the reset would discard the
            // barcode.
            val currentModeBeforeObtain = state.value.mode
            updateState {
                it.copy(mode = UnaMigrationObtainBagsComponent.State.Mode.Obtain)
            }
            val barcode = (currentModeBeforeObtain as? UnaMigrationObtainBagsComponent.State.Mode.ChooseSelf)?.barcode
            // Outside ChooseSelf mode there is no barcode, so selecting a shelf only closes the
            // sheet and nothing is obtained.
            if (barcode != null) {
                obtain(
                    barcode = barcode,
                    shelfNo = shelf.shelfNo,
                )
                observeData()
            }
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) coroutineContext.ensureActive()
            if (throwable is Exception) handleFivePostError(throwable)
        }
    }

    /**
     * Obtains without a shelf number and then reloads the data.
     */
    private suspend fun handlePlaced(barcode: String) {
        try {
            obtain(
                barcode = barcode,
                shelfNo = null,
            )
            observeData()
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) coroutineContext.ensureActive()
            if (throwable is Exception) handleFivePostError(throwable)
        }
    }

    /**
     * Asks the user whether free space exists; the answer arrives as FreeSpaceChecked.
     */
    private suspend fun handleNoSpaceOnShelf(barcode: String) {
        try {
            askFreeSpaceExists(barcode = barcode)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) coroutineContext.ensureActive()
            if (throwable is Exception) handleFivePostError(throwable)
        }
    }

    /**
     * With space, this opens the shelf chooser for the barcode. Without space, it rejects the bag
     * with NO_FREE_SPACE, shows the server message as a WARNING dialog and reloads the data.
     */
    private suspend fun handleFreeSpaceChecked(
        barcode: String,
        hasSpace: Boolean,
    ) {
        try {
            if (hasSpace) {
                val shelves: List<Shelf> = getShelvesUseCase()
                updateState {
                    it.copy(
                        mode = UnaMigrationObtainBagsComponent.State.Mode.ChooseSelf(
                            shelves = shelves,
                            barcode = barcode,
                        ),
                    )
                }
            } else {
                val result = obtainRejectUseCase(
                    barcode = barcode,
                    reason = ObtainRejectReason.NO_FREE_SPACE,
                )
                updateState {
                    it.copy(
                        dialog = UnaMigrationFivePostDialog.SimpleMessage(
                            dynamicMessage = result.message.orEmpty(),
                            role = UnaMigrationFivePostDialog.SimpleMessage.Role.WARNING,
                        )
                    )
                }

                observeData()
            }
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) coroutineContext.ensureActive()
            if (throwable is Exception) handleFivePostError(throwable)
        }
    }

    /**
     * Turns hardware events into intents. It never calls the backend directly.
     */
    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Scans arriving while any data load or action is running are dropped, not queued.
        if (state.value.isLoading) return

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                val value = event.barcode.value
                val currentState = state.value

                if (currentState.mode is UnaMigrationObtainBagsComponent.State.Mode.ChooseSelf) {
                    // Matches the scanned value against a shelf's id, shelfNo or tobaccoId. If
                    // nothing matches, the value is sent on as the tobaccoId of an otherwise empty
                    // Shelf, so a scan in shelf mode is never treated as a bag barcode.
                    val shelf = currentState.mode.shelves.firstOrNull { shelf ->
                        shelf.id == value ||
                            shelf.shelfNo == value ||
                            shelf.tobaccoId == value
                    } ?: Shelf(
                        id = "",
                        shelfNo = "",
                        tobaccoId = value,
                    )

                    postIntent(UnaMigrationObtainBagsComponent.Intent.ShelfSelected(shelf))
                } else {
                    postIntent(UnaMigrationObtainBagsComponent.Intent.BarcodeScanned(value))
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Only Exception subclasses are passed to onException; other throwables are
                // ignored here.
                val exception = event.exception
                if (exception is Exception) {
                    onException(exception)
                }
            }
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }

    /**
     * Picks one of three outcomes: the dynamic-capacity check when point info enables it, the
     * shelf chooser when shelves exist, or otherwise a direct obtain followed by a reload.
     */
    private suspend fun obtainOrShowShelvesScreen(barcode: String) {
        val pointInfo = pointInfo
        if (pointInfo?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
            return
        }

        // ShelvesDisabled is treated as an empty list, so obtaining proceeds without a shelf. Any
        // other failure propagates to the calling handler.
        val shelves = try {
            getShelvesUseCase()
        } catch (exception: UnaMigrationFivePostException.ShelvesDisabled) {
            emptyList()
        }

        if (shelves.isNotEmpty()) {
            updateState {
                it.copy(
                    mode = UnaMigrationObtainBagsComponent.State.Mode.ChooseSelf(
                        shelves = shelves,
                        barcode = barcode,
                    ),
                )
            }
            return
        }

        obtain(
            barcode = barcode,
            shelfNo = null,
        )
        observeData()
    }

    /**
     * If the bag can be placed, this shows a confirmation dialog with the server message.
     * Otherwise it falls back to asking about free space.
     */
    private suspend fun obtainDynamicCapacityCheck(barcode: String) {
        val result = obtainCheckUseCase(barcode)
        if (result.canBePlaced) {
            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.ConfirmObtainDynamicCapacity(
                        barcode = barcode,
                        message = result.message.orEmpty(),
                    )
                )
            }
            return
        }

        askFreeSpaceExists(barcode)
    }

    /**
     * The dialog text comes from the backend by message code rather than from local resources.
     */
    private suspend fun askFreeSpaceExists(barcode: String) {
        val message = getShipmentMessageUseCase(code = ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        updateState {
            it.copy(
                dialog = UnaMigrationFivePostDialog.AskFreeSpace(
                    barcode = barcode,
                    message = message,
                )
            )
        }
    }

    /**
     * Throws whatever obtainUseCase throws, and the calling handler's catch handles it. A null or
     * blank result message produces no dialog.
     */
    private suspend fun obtain(
        barcode: String,
        shelfNo: String?,
    ) {
        val result = obtainUseCase(
            barcode = barcode,
            shelfNo = shelfNo,
        )

        // Because of this wait, the caller's observeData reload starts at least 500 ms after the
        // obtain call returns.
        delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS.milliseconds)
        result.message?.takeIf { it.isNotBlank() }?.let { message ->
            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.SimpleMessage(dynamicMessage = message),
                )
            }
        }
    }

    /**
     * Used for scanner errors. Its retry button reloads the data through observeData instead of
     * repeating a failed action.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception = exception)
            errorData.showErrorSnackbar(
                buttons = listOf(
                    SnackbarProperties.Button(text = getString(Res.string.fivePost__retry), onClick = ::observeData),
                ),
            )
        }
    }

    companion object {
        private const val KEY_SCAN_HARDWARE = "scanHardware"

        /**
         * Read by obtain as milliseconds, giving the 500 ms wait before the message and the
         * reload.
         */
        private const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS: Long = 500L
    }
}
