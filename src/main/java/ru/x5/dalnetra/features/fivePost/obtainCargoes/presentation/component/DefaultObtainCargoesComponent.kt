/*
 * Drives the screen where scanned parcels are accepted at a pickup point and optionally placed on
 * a shelf, turning user intents and hardware scans into calls to injected use cases and into
 * copies of a single State. Three flows (cargo list, store summary, point info) are collected in
 * jobs that observeData cancels and relaunches; Init runs it on each lifecycle start, Refresh runs
 * it on demand, and it runs again after each write. A scan goes through a redirect check, then
 * either a dynamic capacity check or a shelf choice, and ends in obtain or a reject. The cached
 * pointInfo picks the branch. The isLoading flag and the mode gate hardware scans, so only one
 * scan flow runs at a time.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import aura.features.fivepost.obtaincargoes.presentation.generated.resources.Res
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_incident_created_message
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CreateIncidentUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetObtainCargoesUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetStoreSummaryUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.mapper.toUi
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiCargo
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * DefaultObtainCargoesComponent is the main component for handling obtain cargoes.
 * It manages multiple states and coordinates between different use cases.
 */
class DefaultObtainCargoesComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationObtainCargoesComponent.Route) -> Unit,
) : BaseFivePostMviComponent<UnaMigrationObtainCargoesComponent.Intent, UnaMigrationObtainCargoesComponent.State, UiEffect, UnaMigrationObtainCargoesComponent.Route>(
    componentContext,
    UnaMigrationObtainCargoesComponent.State(),
    onRoute,
), UnaMigrationObtainCargoesComponent {

    /**
     * Koin lazy injection, so each use case is resolved from the component scope on first access;
     * SYNCHRONIZED mode makes that first resolution happen once even if two coroutines touch the
     * property at the same moment.
     */
    private val getObtainCargoesUseCase: GetObtainCargoesUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val getStoreSummaryUseCase: GetStoreSummaryUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val getPointInfoUseCase: GetPointInfoUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val checkIsNeedToRedirectUseCase: CheckIsNeedToRedirectUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val obtainUseCase: ObtainUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val obtainCheckUseCase: ObtainCheckUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val obtainRejectUseCase: ObtainRejectUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val createIncidentUseCase: CreateIncidentUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val getShelvesUseCase: GetShelvesUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    /**
     * Latest point info from PointInfoCollector; obtainOrShowShelvesScreen reads it to choose the
     * dynamic capacity path, and while it is still null (before the first emission) the shelf path
     * is taken.
     */
    internal var pointInfo: PointInfo? = null

    /**
     * Jobs of the three collections started by the latest observeData call, kept so the next call
     * can cancel them instead of stacking duplicate collectors.
     */
    private var dataJobs: List<Job> = emptyList()

    // Error funnel labels provided by the UI.
    private var lockedErrorMessage: String = ""
    private var retryButtonText: String = ""

    /**
     * Overwrites both labels on every call; until the UI calls this they stay empty strings.
     */
    override fun provideErrorFunnelLabels(lockedMessage: String, retryButtonText: String) {
        this.lockedErrorMessage = lockedMessage
        this.retryButtonText = retryButtonText
    }

    /**
     * Clears the pending dialog once the UI reports it displayed, so State holds at most one
     * dialog and later state copies do not carry the old one again.
     */
    override fun onDialogShown() {
        updateState { it.copy(dialog = null) }
    }

    /**
     * Created in the constructor with a child context, so the scanner's lifecycle follows this
     * component's lifecycle.
     */
    internal val scanHardwareComponent: DefaultScanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE),
    )

    init {
        launch {
            // repeatOnLifecycle restarts this collection each time the lifecycle becomes active
            // again and cancels it when the lifecycle drops below that state, so scans are only
            // handled while the screen is active.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareOutcomingEvent(it)
                }
            }
        }
    }

    override fun handleIntent(intent: UnaMigrationObtainCargoesComponent.Intent) {
        when (intent) {
            UnaMigrationObtainCargoesComponent.Intent.Init -> {
                observeData()
            }

            // isLoading is raised here before resubscribing, so the indicator shows at once; Init
            // does not set it and relies on the collectors' Loading emissions.
            UnaMigrationObtainCargoesComponent.Intent.Refresh -> {
                updateState {
                    it.copy(isLoading = true)
                }

                observeData()
            }

            UnaMigrationObtainCargoesComponent.Intent.BackClicked -> {
                route(UnaMigrationObtainCargoesComponent.Route.Back)
            }

            UnaMigrationObtainCargoesComponent.Intent.Scan -> {
                route(UnaMigrationObtainCargoesComponent.Route.Scan)
            }

            // Returning to Obtain mode drops the ChooseSelf barcode, so a later ShelfSelected
            // finds no barcode and does nothing.
            UnaMigrationObtainCargoesComponent.Intent.ShelfSheetDismissed -> {
                updateState {
                    it.copy(mode = UnaMigrationObtainCargoesComponent.State.Mode.Obtain)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.ShelfSelected -> {
                launchWithLoading {
                    handleShelfSelected(intent.shelf)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.RedirectionConfirmed -> {
                launchWithLoading {
                    handleRedirectionConfirmed(intent.barcode)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.CreateIncidentClicked -> {
                // Only opens a confirmation dialog and makes no call, so it is not wrapped in
                // launchWithLoading; the network call happens on IncidentCreationConfirmed.
                handleCreateIncidentClicked(intent.cargo)
            }

            is UnaMigrationObtainCargoesComponent.Intent.IncidentCreationConfirmed -> {
                launchWithLoading {
                    handleIncidentCreationConfirmed(intent.cargo)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.BarcodeScanned -> {
                launchWithLoading {
                    handleBarcodeScanned(intent.barcode)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.Placed -> {
                launchWithLoading {
                    handlePlaced(intent.barcode)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.NoSpaceOnShelf -> {
                launchWithLoading {
                    handleNoSpaceOnShelf(intent.barcode)
                }
            }

            is UnaMigrationObtainCargoesComponent.Intent.FreeSpaceChecked -> {
                launchWithLoading {
                    handleFreeSpaceChecked(intent.barcode, intent.hasSpace)
                }
            }
        }
    }

    override fun onException(exception: Exception) {
        handleFivePostError(exception)
    }

    /**
     * Runs the block in a new coroutine with isLoading set for its duration; the finally clears
     * the flag even when the block throws or is cancelled. The collectors write the same flag, so
     * whichever update comes last wins.
     */
    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            try {
                block()
            } finally {
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private fun observeData() {
        // Cancelling first means repeated Init or Refresh intents leave exactly three active
        // collections, not a growing number.
        dataJobs.forEach(Job::cancel)
        dataJobs = listOf(
            launch { getObtainCargoesUseCase().collect(ObtainCargoesCollector()) },
            launch { getStoreSummaryUseCase().collect(StoreSummaryCollector()) },
            launch { getPointInfoUseCase().collect(PointInfoCollector()) },
        )
    }

    /**
     * Scan entry point. If the redirect check says needRedirect, only a ConfirmRedirection dialog
     * is shown and the flow stops; RedirectionConfirmed later resumes at obtainOrShowShelvesScreen
     * without repeating the check.
     */
    private suspend fun handleBarcodeScanned(barcode: String) {
        try {
            val redirectCheck = checkIsNeedToRedirectUseCase(barcode)

            if (redirectCheck.needRedirect) {
                updateState {
                    it.copy(
                        dialog = UnaMigrationFivePostDialog.ConfirmRedirection(
                            barcode = barcode,
                            message = redirectCheck.message.orEmpty(),
                        ),
                    )
                }
                return
            }

            obtainOrShowShelvesScreen(barcode)
        } catch (httpException: HttpClientException.HttpException) {
            // HTTP failures get a retry that reposts the same BarcodeScanned intent, and business
            // errors become an ERROR dialog carrying the server message and/or a string resource.
            handleFivePostError(
                exception = httpException.asHandledException(),
                retry = { postIntent(UnaMigrationObtainCargoesComponent.Intent.BarcodeScanned(barcode)) },
                showBusinessError = { message, messageRes ->
                    updateState {
                        it.copy(
                            dialog = UnaMigrationFivePostDialog.SimpleMessage(
                                dynamicMessage = message,
                                staticMessageRes = messageRes,
                                role = UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR,
                            ),
                        )
                    }
                },
            )
        } catch (exception: UnaMigrationFivePostException.NeedToShowParcelStatusScreen) {
            // This exception is a signal rather than a failure: the parcel is routed to the status
            // screen for the same barcode.
            route(UnaMigrationObtainCargoesComponent.Route.CheckStatus(barcode))
        } catch (exception: CancellationException) {
            // Coroutine cancellation is a CancellationException on the JVM; rethrowing it keeps
            // the generic Exception branch below from swallowing cancellation of the launched job.
            throw exception
        } catch (exception: Exception) {
            handleFivePostError(exception)
        }
    }

    private suspend fun handleRedirectionConfirmed(barcode: String) {
        try {
            obtainOrShowShelvesScreen(barcode)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any failure after redirect confirmation offers a retry that reposts
            // RedirectionConfirmed, which skips the redirect check again.
            handleFivePostError(
                exception = exception,
                retry = { postIntent(UnaMigrationObtainCargoesComponent.Intent.RedirectionConfirmed(barcode)) },
            )
        }
    }

    private suspend fun handleShelfSelected(shelf: Shelf) {
        try {
            // Mode is read before it is reset to Obtain, because the reset would discard the
            // ChooseSelf barcode needed below.
            val currentMode = state.value.mode

            updateState { it.copy(mode = UnaMigrationObtainCargoesComponent.State.Mode.Obtain) }

            // If the sheet was not in ChooseSelf mode (for example already dismissed), the
            // function returns with the mode reset and nothing obtained.
            val barcode = (currentMode as? UnaMigrationObtainCargoesComponent.State.Mode.ChooseSelf)?.barcode
                ?: return

            obtain(barcode, shelf.shelfNo)
            observeData()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleFivePostError(exception)
        }
    }

    private fun handleCreateIncidentClicked(cargo: UnaMigrationUiCargo) {
        updateState {
            it.copy(
                dialog = UnaMigrationFivePostDialog.ConfirmCreateIncident(cargo),
            )
        }
    }

    /**
     * Files a NOT_DELIVERED_PACKAGE incident by the cargo's partner barcode, waits the update
     * delay, shows a SUCCESS message and resubscribes; a failure offers a retry that reposts the
     * same confirmation intent.
     */
    private suspend fun handleIncidentCreationConfirmed(cargo: UnaMigrationUiCargo) {
        try {
            createIncidentUseCase(
                cargo.partnerBarcode,
                FivePostIncidentProblemType.NOT_DELIVERED_PACKAGE,
            )

            delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)

            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.SimpleMessage(
                        staticMessageRes = Res.string.obtainCargoes__five_post_incident_created_message,
                        role = UnaMigrationFivePostDialog.SimpleMessage.Role.SUCCESS,
                    ),
                )
            }

            observeData()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleFivePostError(
                exception,
                retry = { postIntent(UnaMigrationObtainCargoesComponent.Intent.IncidentCreationConfirmed(cargo)) },
            )
        }
    }

    private suspend fun handlePlaced(barcode: String) {
        try {
            obtain(barcode, null)
            observeData()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleFivePostError(exception)
        }
    }

    /**
     * Does not write anything itself; it only fetches the question text and opens the AskFreeSpace
     * dialog for this barcode.
     */
    private suspend fun handleNoSpaceOnShelf(barcode: String) {
        try {
            askFreeSpaceExists(barcode)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleFivePostError(exception)
        }
    }

    /**
     * The user's answer: with space, the shelf chooser opens for the barcode; without space, the
     * parcel is rejected with NO_FREE_SPACE and the server message, possibly empty, is shown as a
     * WARNING before data is reloaded.
     */
    private suspend fun handleFreeSpaceChecked(barcode: String, hasSpace: Boolean) {
        try {
            if (hasSpace) {
                // Here ShelvesDisabled is not mapped to an empty list as in
                // obtainOrShowShelvesScreen, so it reaches the generic handler below.
                val shelves = getShelvesUseCase()
                updateState {
                    it.copy(
                        mode = UnaMigrationObtainCargoesComponent.State.Mode.ChooseSelf(
                            shelves = shelves,
                            barcode = barcode,
                        ),
                    )
                }
            } else {
                val result = obtainRejectUseCase(barcode, ObtainRejectReason.NO_FREE_SPACE)
                updateState {
                    it.copy(
                        dialog = UnaMigrationFivePostDialog.SimpleMessage(
                            result.message.orEmpty(),
                            role = UnaMigrationFivePostDialog.SimpleMessage.Role.WARNING,
                        ),
                    )
                }
                observeData()
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            handleFivePostError(exception)
        }
    }

    /**
     * Branch choice: dynamic capacity enabled goes to the capacity check; otherwise a non-empty
     * shelf list opens ChooseSelf, and an empty list or disabled shelves obtains at once with no
     * shelf and reloads data.
     */
    private suspend fun obtainOrShowShelvesScreen(barcode: String) {
        if (pointInfo?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
        } else {
            val shelves = try {
                getShelvesUseCase()
            } catch (e: UnaMigrationFivePostException.ShelvesDisabled) {
                emptyList()
            }

            if (shelves.isNotEmpty()) {
                updateState {
                    it.copy(
                        mode = UnaMigrationObtainCargoesComponent.State.Mode.ChooseSelf(
                            shelves = shelves,
                            barcode = barcode,
                        ),
                    )
                }
            } else {
                obtain(barcode, null)
                observeData()
            }
        }
    }

    /**
     * When canBePlaced is true, only a ConfirmObtainDynamicCapacity dialog with the server message
     * is shown and no obtain happens here; otherwise the user is asked whether free space exists.
     */
    private suspend fun obtainDynamicCapacityCheck(barcode: String) {
        val checkShelfCapacityResult = obtainCheckUseCase(barcode)

        if (checkShelfCapacityResult.canBePlaced) {
            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.ConfirmObtainDynamicCapacity(
                        barcode = barcode,
                        message = checkShelfCapacityResult.message.orEmpty(),
                    ),
                )
            }
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    private suspend fun askFreeSpaceExists(barcode: String) {
        val message = getShipmentMessageUseCase(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)

        updateState {
            it.copy(
                dialog = UnaMigrationFivePostDialog.AskFreeSpace(
                    barcode = barcode,
                    message = message.orEmpty(),
                ),
            )
        }
    }

    /**
     * Performs the obtain (shelfNo null when no shelf applies) and waits the update delay; callers
     * call observeData afterwards, so the reload starts after this pause.
     */
    private suspend fun obtain(barcode: String, shelfNo: String?) {
        val result = obtainUseCase(barcode, shelfNo)
        delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)

        // A dialog appears only for a non-null message with visible characters: null, "" or "   "
        // leave the state untouched.
        result.message?.takeIf { !it.isBlank() }?.let { message ->
            updateState {
                it.copy(
                    dialog = UnaMigrationFivePostDialog.SimpleMessage(
                        dynamicMessage = message,
                    ),
                )
            }
        }
    }

    /**
     * Scans are dropped while the shelf chooser is open or any loading is in progress, so a second
     * scan cannot start a parallel flow. Example: isLoading true from a running obtain,
     * DetectedBarcode arrives, and the function returns at once.
     */
    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        if (
            state.value.mode !is UnaMigrationObtainCargoesComponent.State.Mode.Obtain ||
            state.value.isLoading
        ) {
            return
        }

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(
                    UnaMigrationObtainCargoesComponent.Intent.BarcodeScanned(
                        barcode = event.barcode.value,
                    ),
                )
            }
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {
                // No action needed
            }
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
                // No action needed
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // onException takes Exception, so a Throwable that is not an Exception ends the
                // handling through the return without reporting.
                onException(event.exception as? Exception ?: return)
            }
        }
    }

    private companion object {
        /**
         * Pause, in milliseconds, after obtain and incident creation before the message and the
         * data reload.
         */
        private const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
        /**
         * Key for the scanner's child context; it must be unique among this component's child
         * contexts.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    private fun handleRcBarcode(barcode: String) {
        // TODO: нужно как-то понять, что мы находимся в нужном контексте для отправки
    }

    private fun onError(throwable: Throwable) {
    }

    /**
     * Loading keeps the previous list unless the emission carries data; Success replaces the list
     * with mapped UI cargoes; Error clears loading but keeps the old list and offers a retry that
     * posts Refresh.
     */
    private inner class ObtainCargoesCollector (
    ) : FlowCollector<Resource<List<CargoToObtain>>> {

        override suspend fun emit(value: Resource<List<CargoToObtain>>) {
            when (value) {
                is Resource.Loading -> {
                    updateState { state -> state.copy(
                        isLoading = true,
                        cargoes = value.data?.map { it.toUi() } ?: state.cargoes
                    ) }
                }
                is Resource.Result.Success -> {
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            cargoes = value.data.map { it.toUi() }
                        )
                    }
                }
                is Resource.Result.Error -> {
                    updateState { state ->
                        state.copy(isLoading = false)
                    }
                    handleFivePostError(value.error.asHandledException(), {
                        postIntent(UnaMigrationObtainCargoesComponent.Intent.Refresh)
                    })
                }
            }
        }
    }

    /**
     * Same Loading/Success/Error handling as the cargo collector, except a Success without data
     * sets storeSummary to null rather than keeping the old one.
     */
    private inner class StoreSummaryCollector (
    ) : FlowCollector<Resource<StoreSummary>> {

        override suspend fun emit(value: Resource<StoreSummary>) {

            when (value) {
                is Resource.Loading -> {
                    updateState { state ->
                        state.copy(
                            isLoading = true,
                            storeSummary = value.data?.toUi() ?: state.storeSummary
                        )
                    }
                }
                is Resource.Result.Success -> {
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            storeSummary = value.data?.toUi()
                        )
                    }
                }
                is Resource.Result.Error -> {
                    updateState { state ->
                        state.copy(isLoading = false)
                    }
                    handleFivePostError(value.error.asHandledException(), {
                        postIntent(UnaMigrationObtainCargoesComponent.Intent.Refresh)
                    })
                }
            }
        }
    }

    /**
     * Besides State, this keeps the pointInfo field current; canCreateIncident follows the point's
     * flag and becomes false when a Success carries no data.
     */
    private inner class PointInfoCollector (
    ) : FlowCollector<Resource<PointInfo>> {

        override suspend fun emit(value: Resource<PointInfo>) {

            when (value) {
                is Resource.Loading -> {
                    // During Loading the cached value is replaced only when data is present, so a
                    // data-less Loading does not erase the last known point info.
                    value.data?.let { pointInfo = it }
                    updateState { state -> state.copy(
                        isLoading = true,
                        canCreateIncident = value.data?.canCreateCargoObtainIncident ?: state.canCreateIncident
                    ) }
                }
                is Resource.Result.Success -> {
                    // Success always overwrites the cache, even with null, which sends later scans
                    // down the non-dynamic shelf path.
                    pointInfo = value.data
                    updateState { state -> state.copy(
                        isLoading = false,
                        canCreateIncident = value.data?.canCreateCargoObtainIncident ?: false
                    ) }
                }
                is Resource.Result.Error -> {
                    updateState { state ->
                        state.copy(isLoading = false)
                    }
                    handleFivePostError(value.error.asHandledException(), {
                        postIntent(UnaMigrationObtainCargoesComponent.Intent.Refresh)
                    })
                }
            }
        }
    }

    /**
     * This block comes after the scanner collection is set up; since observeData cancels earlier
     * jobs, resuming the screen restarts the three collections rather than adding new ones.
     */
    init {
        // Every start of the lifecycle re-initializes the screen
        lifecycle.doOnStart {
            postIntent(UnaMigrationObtainCargoesComponent.Intent.Init)
        }
    }
}
