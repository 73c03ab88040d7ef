/*
 * Drives a screen that lists the alcohol boxes of one incoming pallet position and lets the user
 * open a box or clear its excise stamps. Both UI intents and barcodes from a child scan-hardware
 * component pass through handleIntent, which either routes away or starts a load or a stamp clear.
 * Each lifecycle start posts GetPositions. That call reloads the receipt's positions, refetches
 * and sorts the boxes, and replaces position and positionInfo in state. Clearing stamps asks for
 * confirmation unless forced, then calls the use case and reloads. isLoading is raised around each
 * remote call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes

import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getOrder
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_exice_marks_deleted
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_remove_confirm
import brilerel.features.incomings.presentation.generated.resources.txt_delete

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfo
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfoType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.exception.BoxNotFound
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearIncomingPositionBoxExciseStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPositionBoxesUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionAlcoholBoxAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.order
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state is built straight from the constructor arguments. When positionInfo is null,
 * the box list stays empty until GetPositions finishes, and until then any open or scan ends in
 * BoxNotFound.
 */
class DefaultExternalIncomingsPositionAlcoholBoxComponent(
    componentContext: ComponentContext,
    receipt: Receipt,
    position: IncomingsPalletPosition,
    positionInfo: IncomingsPositionInfo? = null,
    onRoute: (ExternalIncomingsPositionAlcoholBoxComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    ExternalIncomingsPositionAlcoholBoxComponent.Intent,
    ExternalIncomingsPositionAlcoholBoxComponent.State,
    ExternalIncomingsPositionAlcoholBoxComponent.Effect,
    ExternalIncomingsPositionAlcoholBoxComponent.Route
    >(
    componentContext,
    initialState = ExternalIncomingsPositionAlcoholBoxComponent.State(receipt, position, positionInfo),
    onRoute = onRoute
), ExternalIncomingsPositionAlcoholBoxComponent {
    private val getExternalPalletPositionListUseCase: GetExternalPalletPositionListUseCase by inject()
    private val getPositionBoxesUseCase: GetPositionBoxesUseCase by inject()
    private val clearIncomingPositionBoxExciseStampsUseCase: ClearIncomingPositionBoxExciseStampsUseCase by inject()
    private val analytics: ExternalIncomingsPositionAlcoholBoxAnalytics by inject()

    // The child context key must stay unique among this component's children, so the scanner's own
    // state is kept under it.
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    override fun handleIntent(intent: ExternalIncomingsPositionAlcoholBoxComponent.Intent) {
        when (intent) {
            ExternalIncomingsPositionAlcoholBoxComponent.Intent.BackClick -> handleBackClick()
            ExternalIncomingsPositionAlcoholBoxComponent.Intent.StartScanClick -> handleStartScan()
            // Only GetPositions, ClearBoxStamp and Scan run inside launched coroutines. BackClick,
            // StartScanClick and OpenBox run synchronously, so an OpenBox failure throws out of
            // handleIntent itself.
            ExternalIncomingsPositionAlcoholBoxComponent.Intent.GetPositions -> launch { handleGetPositions() }
            is ExternalIncomingsPositionAlcoholBoxComponent.Intent.OpenBox -> {
                analytics.openBox()
                handleOpenBox(intent.boxNumber)
            }
            is ExternalIncomingsPositionAlcoholBoxComponent.Intent.ClearBoxStamp -> {
                analytics.clearBoxStamp()
                launch {
                    handleClearBoxStamp(intent.box, intent.force)
                }
            }
            is ExternalIncomingsPositionAlcoholBoxComponent.Intent.Scan -> launch { handleScan(intent.barcode) }
        }
    }

    private fun handleBackClick() {
        route(ExternalIncomingsPositionAlcoholBoxComponent.Route.Back)
    }

    init {
        setupLifecycleAnalyticEvents(analytics)

        // This fires on every start, not only the first. The list is therefore reloaded whenever
        // the component becomes started again.
        doOnStart {
            postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.GetPositions)
        }

        launch {
            // Collection is restarted each time the lifecycle enters the active state and is
            // cancelled when it leaves it. Scans are therefore not handled while the component is
            // stopped.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect(::onScanHardwareEvent)
            }
        }
    }

    // Only detected barcodes are forwarded, as Scan intents. Every other scanner event is ignored.
    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.Scan(event.barcode.value))
            }

            else -> Unit
        }
    }

    private fun handleStartScan() {
        route(ExternalIncomingsPositionAlcoholBoxComponent.Route.ShowScanner)
    }

    private suspend fun handleGetPositions() {
        try {
            showLoading()
            val positions = getExternalPalletPositionListUseCase(state.value.receipt.id)
            // The fresh position is matched by plu, not by id. If there is no match, the current
            // one is kept. Box numbers compare as strings within one status, so the order goes
            // no-box first, then "10" before "9".
            val actualPosition = positions.firstOrNull { it.plu == state.value.position.plu }
                ?: state.value.position
            // By check status, then "no box" entries first, then by box number
            val boxes = getPositionBoxesUseCase(state.value.receipt.id, actualPosition.id)
                .sortedWith(
                    compareBy<IncomingsPalletPositionBox> { it.checkStatus.getOrder() }
                        .thenBy { !it.isNoBox }
                        .thenBy { it.boxNumber }
                )

            updateState {
                it.copy(
                    position = actualPosition,
                    positionInfo = IncomingsPositionInfo(
                        positionId = actualPosition.id,
                        type = IncomingsPositionInfoType.ALCOHOL_BOX,
                        alcoholBoxes = boxes
                    )
                )
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            // Every throwable is logged. For a CancellationException, ensureActive rethrows only
            // if this coroutine is itself cancelled. A cancellation coming from inside a use case
            // becomes an ordinary failure instead.
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure<Unit>(t)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        // This runs after both success and failure. If ensureActive rethrows, it is skipped and
        // isLoading stays true.
        hideLoading()
    }

    private fun handleOpenBox(boxNumber: String) {
        state.value.position.egaisState.checkBlock()
        // The lookup is an exact boxNumber match, and the first of any duplicates wins. A missing
        // positionInfo is treated as an empty list.
        val box = state.value.positionInfo?.alcoholBoxes.orEmpty().firstOrNull { it.boxNumber == boxNumber }
            ?: throw BoxNotFound()

        route(
            ExternalIncomingsPositionAlcoholBoxComponent.Route.OpenAddExciseBoxBottomSheet(
                state.value.receipt.id,
                state.value.position,
                box
            )
        )
    }

    // The dialog's onConfirm calls back into this method with force = true, so checkBlock runs
    // again before the clear.
    private fun handleClearBoxStamp(box: IncomingsPalletPositionBox, force: Boolean) {
        state.value.position.egaisState.checkBlock()
        if (!force) {
            needConfirmClearBoxStamp(box)
        } else {
            confirmedClearBoxStamp(box)
        }
    }

    private fun needConfirmClearBoxStamp(box: IncomingsPalletPositionBox) {
        launch {
            showConfirmationDialog(
                message = getString(Res.string.external_incomings_position_box_remove_confirm),
                confirmText = getString(Res.string.txt_delete),
                onConfirm = { handleClearBoxStamp(box, true) }
            )
        }
    }

    // On success the order is: show the snackbar, then reload. The reload shows and hides loading
    // on its own. The final hideLoading here then runs once more, which also covers the failure
    // path.
    private fun confirmedClearBoxStamp(box: IncomingsPalletPositionBox) {
        launch {
            try {
                showLoading()
                // The ids come from current state, which is the position as refreshed by the last
                // GetPositions.
                clearIncomingPositionBoxExciseStampsUseCase(state.value.receipt.id, state.value.position.id, box.id)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure<Unit>(t)
            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }.onSuccess {
                showInfoSnackbar(getString(Res.string.external_incomings_position_box_exice_marks_deleted))
                handleGetPositions()
            }
            hideLoading()
        }
    }

    // The scanned barcode is used directly as the box number. An unknown code therefore throws
    // BoxNotFound inside the launched coroutine.
    private fun handleScan(barcode: String) {
        handleOpenBox(barcode)
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private companion object {
        /**
         * This is the child context key used for the scan-hardware component above.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
