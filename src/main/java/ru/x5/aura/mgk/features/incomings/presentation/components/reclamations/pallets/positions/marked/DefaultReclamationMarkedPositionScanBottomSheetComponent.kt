/*
 * Runs a bottom sheet that scans marked codes against one reclamation pallet position. On its
 * first start it reloads the position. If that load succeeds and a barcode was passed in, it
 * replays the barcode as a scan result. Each scanned barcode is looked up as goods. A different
 * article either routes to a position switch or shows an error. Otherwise the barcode is added as
 * a tobacco stamp, the position is fetched again and a success message is stored. The isLoading
 * and successMessage fields of the shared State are set and cleared around each of these steps.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incoming_apply_scan_other_position_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_marked_position_scan_bottom_sheet_success
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationTobaccoStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationMarkedPositionScanAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * initialMessage becomes the starting successMessage. initialScannedBarcode is kept only until the
 * Init intent carries it.
 */
internal class DefaultReclamationMarkedPositionScanBottomSheetComponent(
    componentContext: ComponentContext,
    reclamationId: Long,
    palletId: Long,
    position: ReclamationPalletPosition,
    initialScannedBarcode: String? = null,
    initialMessage: String? = null,
    onRoute: (Route) -> Unit
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        reclamationId = reclamationId,
        palletId = palletId,
        position = position,
        successMessage = initialMessage
    ),
    onRoute = onRoute
),
    ReclamationMarkedPositionScanBottomSheetComponent {

    private val addReclamationTobaccoStampUseCase: AddReclamationTobaccoStampUseCase by scope.inject()
    private val getReclamationPalletPositionUseCase: GetReclamationPalletPositionUseCase by scope.inject()
    private val getGoodsUseCase: GetGoodsUseCase by scope.inject()
    private val analytics: ReclamationMarkedPositionScanAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // With isOneTime set, Init is posted on the first start only. Later starts of the
        // lifecycle neither reload the position nor replay the initial barcode.
        doOnStart(isOneTime = true) {
            postIntent(Intent.Init(initialScannedBarcode))
        }
    }

    /**
     * Back and Scan are handled at once. Init and ScanResult suspend on use cases, so each runs in
     * its own launched coroutine.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> route(Route.Back)
            Intent.Scan -> handleScan()
            is Intent.Init -> launch { handleInit(intent.initialScannedBarcode) }
            is Intent.ScanResult -> launch { handleBarcode(intent.barcode) }
        }
    }

    private fun handleScan() {
        analytics.scan()
        route(Route.Scan)
    }

    private suspend fun handleInit(initialScannedBarcode: String?) {
        val isPositionLoad = handleGetPosition()
        // If the position could not be loaded, the initial barcode is dropped, so no stamp is
        // added against a position that failed to refresh.
        if (!isPositionLoad) {
            return
        }
        if (initialScannedBarcode != null) {
            // The barcode is posted as an intent, so it goes down the same launched path as a
            // barcode from the scanner.
            postIntent(Intent.ScanResult(initialScannedBarcode))
        }
    }

    private suspend fun handleBarcode(barcode: String) {
        showLoading()
        runCatching {
            val barcodeGoods = getGoodsOrNull(barcode)
            val currentPosition = state.value.position
            // Unknown goods (null) count as the current position, so the barcode is still sent to
            // the stamp use case. For example, with position article 100, goods of article 200
            // take the other-position branch, while a null lookup takes the current-position
            // branch.
            if (barcodeGoods != null && barcodeGoods.article != currentPosition.article) {
                handleScanOtherPosition(
                    barcode = barcode,
                    barcodeGoods = barcodeGoods
                )
            } else {
                handleScanCurrentPosition(barcode = barcode, currentPosition = currentPosition)
            }
        }.onFailure {
            Logger.e("", it)
            // ensureActive rethrows when this coroutine was cancelled. If the job is still active,
            // the exception goes on to onException like any other failure.
            if (it is CancellationException) coroutineContext.ensureActive()
            if (it is Exception) onException(it)
        }
        // runCatching swallows failures, so loading is cleared after errors too. It is skipped
        // only when a cancellation was rethrown.
        hideLoading()
    }

    private suspend fun handleGetPosition(): Boolean {
        // The state is copied here instead of calling showLoading, so an initialMessage already in
        // successMessage stays visible during the load.
        updateStateBy { current -> current.copy(isLoading = true) }
        val result = runCatching {
            getReclamationPalletPositionUseCase(
                reclamationId = state.value.reclamationId,
                palletId = state.value.palletId,
                positionId = state.value.position.id
            )
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) coroutineContext.ensureActive()
        }
        result.onSuccess { position ->
            updateStateBy { current -> current.copy(position = position) }
        }
        result.onFailure {
            if (it is Exception) onException(it)
        }
        hideLoading()
        // The result tells handleInit whether the initial barcode may be replayed.
        return result.isSuccess
    }

    private suspend fun handleScanCurrentPosition(
        barcode: String,
        currentPosition: ReclamationPalletPosition
    ) {
        // The result may be null. Both the message and the quantity-input route below depend on
        // it.
        val tobaccoCisResult = addReclamationTobaccoStampUseCase(
            reclamationId = state.value.reclamationId,
            palletId = state.value.palletId,
            positionId = currentPosition.id,
            tobaccoCis = barcode
        )

        // The position is fetched again after adding the stamp, so the state and any
        // quantity-input route get the updated counts.
        val updatedPosition = getReclamationPalletPositionUseCase(
            reclamationId = state.value.reclamationId,
            palletId = state.value.palletId,
            positionId = currentPosition.id
        )

        // A message "X" gives "X" plus a newline plus the success string. A null result or a null
        // message gives only the success string.
        val successMessage = tobaccoCisResult?.message?.let { buildSuccessMessage(it) }
            ?: getString(Res.string.reclamation_marked_position_scan_bottom_sheet_success)
        updateStateBy { current ->
            current.copy(
                position = updatedPosition,
                successMessage = successMessage
            )
        }

        // Only an explicit true routes to quantity input. The route carries the refreshed position
        // and the use case's message.
        if (tobaccoCisResult?.isNeedEditAfterSingleScan == true) {
            route(Route.OpenQuantityInput(updatedPosition, tobaccoCisResult.message))
        }
    }

    private suspend fun handleScanOtherPosition(
        barcode: String,
        barcodeGoods: Goods
    ) {
        // Marked goods switch the sheet to their own position by barcode. Unmarked goods get an
        // error dialog and leave the state unchanged.
        if (barcodeGoods.markingCategory.isMarking) {
            route(Route.SwitchPositionByBarcode(barcode))
        } else {
            showErrorDialog(getString(Res.string.external_incoming_apply_scan_other_position_error))
        }
    }

    private suspend fun getGoodsOrNull(barcode: String): Goods? {
        // A thrown exception, a failed Result and a null return all come out as null here.
        return runCatching { getGoodsUseCase(barcode)?.getOrNull() }
            .onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
            .getOrNull()
    }

    private suspend fun buildSuccessMessage(message: String): String {
        val successMessage =
            getString(Res.string.reclamation_marked_position_scan_bottom_sheet_success)
        return listOf(
            message,
            successMessage,
        ).joinToString(separator = "\n")
    }

    private fun showLoading() {
        // The previous success message is cleared, so it is not shown while a new barcode is being
        // processed.
        updateStateBy { current -> current.copy(isLoading = true, successMessage = null) }
    }

    private fun hideLoading() {
        updateStateBy { current -> current.copy(isLoading = false) }
    }
}
