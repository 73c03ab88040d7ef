/*
 * Drives the screen for scanning excise stamps into one box of an alcohol position on a
 * reclamation pallet. Input arrives as UI intents and as barcode events from a hardware scanner
 * child component. Both paths end in suspending handlers that call use cases with the reclamation,
 * pallet, position and box ids held in state, then copy the refreshed box and sorted stamp sets
 * back into state. Each handler brackets its work with showLoading and hideLoading, and the
 * isLoading flag makes scanner events be dropped. Shortage actions first show a confirmation
 * dialog whose confirm re-posts the same intent with force set to true.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_finish_shortage_confirmation
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_start_shortage_confirmation
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddReclamationPalletBoxExciseStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.FinishReclamationPalletBoxUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationPalletBoxExciseStampSetsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationPalletBoxUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.StartReclamationPalletBoxShortageUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.excise.GetExciseStampPictureUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAlcoholBoxAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state is built from the constructor arguments, and mode is derived from the passed
 * box. Every later box update recomputes mode the same way, so mode always follows the latest box
 * held in state.
 */
class DefaultReclamationAlcoholBoxComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    pallet: ReclamationPallet,
    position: ReclamationPalletPosition,
    box: ReclamationPalletBox,
    onRoute: (ReclamationAlcoholBoxComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ReclamationAlcoholBoxComponent.Intent,
        ReclamationAlcoholBoxComponent.State,
        ReclamationAlcoholBoxComponent.Effect,
        ReclamationAlcoholBoxComponent.Route,
        >(
    componentContext = componentContext,
    initialState = ReclamationAlcoholBoxComponent.State(
        reclamation = reclamation,
        pallet = pallet,
        position = position,
        box = box,
        mode = ReclamationAlcoholBoxComponent.BoxPositionMode.from(box),
    ),
    onRoute = onRoute,
), ReclamationAlcoholBoxComponent {

    companion object {
        /**
         * Key for the scanner's child context; it must stay unique among this component's child
         * contexts.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    /**
     * Injected lazily through Koin, so each dependency is resolved on first use rather than at
     * construction.
     */
    private val analytics: ReclamationAlcoholBoxAnalytics by inject()
    private val appConfig: AppConfig by inject()

    private val getReclamationPalletBoxUseCase: GetReclamationPalletBoxUseCase by inject()
    private val getReclamationPalletPositionUseCase: GetReclamationPalletPositionUseCase by inject()
    private val getReclamationPalletBoxExciseStampSetsUseCase: GetReclamationPalletBoxExciseStampSetsUseCase by inject()
    private val addReclamationPalletBoxExciseStampUseCase: AddReclamationPalletBoxExciseStampUseCase by inject()
    private val finishReclamationPalletBoxUseCase: FinishReclamationPalletBoxUseCase by inject()
    private val startReclamationPalletBoxShortageUseCase: StartReclamationPalletBoxShortageUseCase by inject()
    private val getExciseStampPictureUseCase: GetExciseStampPictureUseCase by inject()

    /**
     * The scanner lives in its own child context, so its lifecycle follows this component's
     * lifecycle.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(
            key = KEY_SCAN_HARDWARE,
        )
    )

    /**
     * Delegates directly to the use case; a null result is passed to the caller unchanged.
     */
    override suspend fun loadExciseStampPicture(): ByteArray? =
        getExciseStampPictureUseCase()

    init {
        setupLifecycleAnalyticEvents(analytics)
        launch {
            // Events are handled only while the lifecycle is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
            }
        }
        launch {
            // Reloads the box and stamp sets each time the component reaches RESUMED, including
            // the first start and every return from another screen such as the scanner.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                handleUpdate()
            }
        }
    }

    override fun handleIntent(intent: ReclamationAlcoholBoxComponent.Intent) {
        when (intent) {
            ReclamationAlcoholBoxComponent.Intent.BackClick -> handleBackClick()

            // Launched in its own coroutine so that the suspending reload does not block intent
            // dispatch.
            ReclamationAlcoholBoxComponent.Intent.Update -> launch { handleUpdate() }

            is ReclamationAlcoholBoxComponent.Intent.FinishShortage -> launch {
                handleFinishShortage(
                    force = intent.force,
                )
            }

            is ReclamationAlcoholBoxComponent.Intent.StartShortage -> launch {
                handleStartShortage(
                    force = intent.force,
                )
            }

            ReclamationAlcoholBoxComponent.Intent.StartScan -> {
                handleStartScan()
            }

            is ReclamationAlcoholBoxComponent.Intent.HandleBarcode -> launch {
                handleBarcode(
                    barcode = intent.barcode,
                )
            }
        }
    }

    private fun handleBackClick() {
        route(
            route = ReclamationAlcoholBoxComponent.Route.Back,
        )
    }

    private fun handleStartScan() {
        analytics.scan()
        route(
            route = ReclamationAlcoholBoxComponent.Route.ShowScanner
        )
    }

    /**
     * Each event is handled in a new coroutine so that the check of isLoading and the posting of
     * an intent do not block collection of the scanner flow.
     */
    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        launch {
            // While any request is running, scanned barcodes and scanner errors are dropped, not
            // queued, so a stamp scanned during a request must be scanned again.
            if (state.value.isLoading) return@launch
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The barcode is posted as a HandleBarcode intent instead of being handled
                    // here, so hardware scans and other barcode intents share one path.
                    postIntent(
                        ReclamationAlcoholBoxComponent.Intent.HandleBarcode(
                            barcode = outcomingEvent.barcode.value,
                        )
                    )
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Only Exception subclasses are reported. Other Throwables from the scanner
                    // are ignored.
                    when (val e = outcomingEvent.exception) {
                        is Exception -> {
                            onException(e)
                        }

                        else -> {}
                    }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
            }
        }
    }

    /**
     * The stamp sets are fetched and sorted before the box is fetched, and both results are
     * written in one updateState call so the UI never sees a new box with old sets.
     */
    private suspend fun handleUpdate() {
        runCatching {
            showLoading()
            val currentState = state.value

            val updatedExciseStampSets =
                getReclamationPalletBoxExciseStampSetsUseCase(
                    reclamationId = currentState.reclamation.id,
                    palletId = currentState.pallet.id,
                    positionId = currentState.position.id,
                    boxId = currentState.box.id,
                ).sortByStatus()
            val updatedExciseStampSet =
                updatedExciseStampSets.firstOrNull()
            // This is true only when the first set after sorting has more than one stamp. For
            // example, with a first set of 1 stamp and a second of 6, the result is false.
            val isExciseSet =
                ((updatedExciseStampSet != null)
                        && (updatedExciseStampSet.stamps.size > 1))

            /** Принудительно обновляем бокс */
            val updatedBox = getReclamationPalletBoxUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                boxId = currentState.box.id,
            )

            updateState {
                it.copy(
                    box = updatedBox,
                    exciseStampSets = updatedExciseStampSets,
                    isExciseSet = isExciseSet,
                    mode = ReclamationAlcoholBoxComponent.BoxPositionMode.from(
                        box = updatedBox,
                    )
                )
            }
        }.onFailure {
            // Every failure is logged first. For a CancellationException, ensureActive rethrows
            // only if this coroutine is itself cancelled, which skips the second handler and
            // hideLoading.
            Logger.e(messageString = "", throwable = it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.onFailure {
            if (it is Exception) {
                onException(exception = it)
            }
        }
        // Runs after success, after a handled failure and after an early return from runCatching.
        hideLoading()
    }

    private suspend fun handleFinishShortage(force: Boolean) {
        // The analytics event fires on every call. A confirmed finish therefore logs it twice:
        // once for the first call and once for the forced call.
        analytics.finishShortage()
        runCatching {
            showLoading()

            val currentState = state.value

            // Without force, a box whose scanned count differs from the required count needs
            // confirmation. For example, 4 of 6 stamps scanned with force false shows the dialog
            // and finishes nothing; 6 of 6 finishes right away.
            if ((!force) && (currentState.box.scannedStamps != currentState.box.requiredStamps)) {
                showFinishShortageConfirmation()
                return@runCatching
            }

            finishReclamationPalletBoxUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                boxId = currentState.box.id,
            )

            // The route is sent only after the finish use case returns. A failure in that call
            // skips this line and goes to the failure handlers.
            route(
                route = ReclamationAlcoholBoxComponent.Route.Back
            )
        }.onFailure {
            Logger.e(messageString = "", throwable = it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.onFailure {
            if (it is Exception) {
                onException(exception = it)
            }
        }
        hideLoading()
    }

    private suspend fun handleStartShortage(force: Boolean) {
        analytics.startShortage()
        runCatching {
            showLoading()

            val currentState = state.value

            // A start that is not forced always asks for confirmation, whatever the box counts
            // are.
            if (!force) {
                showStartShortageConfirmation()
                return@runCatching
            }

            // The box returned by the shortage call is used directly, with no separate box fetch,
            // and only the stamp sets are reloaded afterwards.
            val boxWithShortage = startReclamationPalletBoxShortageUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                boxId = currentState.box.id,
            )

            val updatedExciseStampSets =
                getReclamationPalletBoxExciseStampSetsUseCase(
                    reclamationId = currentState.reclamation.id,
                    palletId = currentState.pallet.id,
                    positionId = currentState.position.id,
                    boxId = currentState.box.id,
                ).sortByStatus()

            // Unlike handleUpdate, this leaves isExciseSet at its previous value.
            updateState {
                it.copy(
                    box = boxWithShortage,
                    exciseStampSets = updatedExciseStampSets,
                    mode = ReclamationAlcoholBoxComponent.BoxPositionMode.from(
                        box = boxWithShortage,
                    )
                )
            }
        }.onFailure {
            Logger.e(messageString = "", throwable = it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.onFailure {
            if (it is Exception) {
                onException(exception = it)
            }
        }
        hideLoading()
    }

    private suspend fun handleBarcode(barcode: String) {
        runCatching {
            showLoading()
            val currentState = state.value
            // Adding the stamp returns the updated stamp sets. They are kept in a var because the
            // completion branch below replaces them.
            var updatedExciseStampSets = addReclamationPalletBoxExciseStampUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                boxId = currentState.box.id,
                stampNumber = barcode,
            )
            // The box is fetched again after the add, so the comparison below uses the server's
            // counts, including the stamp just added.
            var updatedBox = getReclamationPalletBoxUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                boxId = currentState.box.id,
            )
            // When this scan completes the box, for example the 6th of 6 required stamps, the box
            // is finished at once. Both the box and the sets are taken from the finish path
            // instead of the values fetched above.
            if (updatedBox.requiredStamps == updatedBox.scannedStamps) {
                updatedBox = finishReclamationPalletBoxUseCase(
                    reclamationId = currentState.reclamation.id,
                    palletId = currentState.pallet.id,
                    positionId = currentState.position.id,
                    boxId = currentState.box.id,
                )
                updatedExciseStampSets = getReclamationPalletBoxExciseStampSetsUseCase(
                    reclamationId = currentState.reclamation.id,
                    palletId = currentState.pallet.id,
                    positionId = currentState.position.id,
                    boxId = currentState.box.id,
                )
                // The mode is read from the state captured before this scan. A box that was in
                // SHORTAGE mode therefore leaves the screen when it is completed, while other
                // modes stay on the screen.
                if (currentState.mode == ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE) {
                    route(
                        route = ReclamationAlcoholBoxComponent.Route.Back,
                    )
                }
            }
            // Sorting happens here so that both the unsorted add result and the unsorted reload in
            // the completion branch reach state in status order.
            val sortedUpdatedExciseStampSets = updatedExciseStampSets.sortByStatus()
            // State is updated even after the Back route was sent above, and isExciseSet is not
            // recomputed here.
            updateState {
                it.copy(
                    box = updatedBox,
                    exciseStampSets = sortedUpdatedExciseStampSets,
                    mode = ReclamationAlcoholBoxComponent.BoxPositionMode.from(
                        box = updatedBox,
                    )
                )
            }
        }.onFailure {
            Logger.e(messageString = "", throwable = it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.onFailure {
            if (it is Exception) {
                onException(exception = it)
            }
        }
        hideLoading()
    }

    /**
     * getString suspends to load the resource, so the dialog is shown from a new coroutine. The
     * calling handler then returns and hides loading before the dialog appears.
     */
    private fun showFinishShortageConfirmation() {
        launch {
            showConfirmationDialog(
                message = getString(
                    Res.string.reclamation_pallet_box_finish_shortage_confirmation,
                ),
                onConfirm = {
                    postIntent(
                        ReclamationAlcoholBoxComponent.Intent.FinishShortage(
                            force = true,
                        )
                    )
                }
            )
        }
    }

    private fun showStartShortageConfirmation() {
        launch {
            showConfirmationDialog(
                message = getString(
                    Res.string.reclamation_pallet_box_start_shortage_confirmation,
                ),
                onConfirm = {
                    postIntent(
                        ReclamationAlcoholBoxComponent.Intent.StartShortage(
                            force = true,
                        )
                    )
                }
            )
        }
    }

    /** Sorts stamp sets by status, then by id. */
    private fun List<ReclamationPalletBoxExciseStampSet>.sortByStatus() =
        sortedWith(IdTieBreakComparator(StatusComparator()))

    /**
     * Besides the UI, this flag gates hardware scanner events in
     * handleScanHardwareComponentOutcomingEvent.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    /**
     * Clears the flag unconditionally; handlers launched at the same time share this single flag,
     * so whichever finishes first re-enables scanner events.
     */
    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
