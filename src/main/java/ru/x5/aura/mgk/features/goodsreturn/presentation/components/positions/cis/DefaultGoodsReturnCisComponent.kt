/*
 * Drives the screen for a goods-return position whose items are scanned one code at a time.
 * Intents become routes, state edits or coroutines that resolve a scanned barcode and pass it to a
 * GoodsReturnCisScanController. That controller reads and writes State.cisState through lambdas,
 * so the component's State stays the one place that scan progress lives. Each async action runs
 * inside handleEvent, which sets isLoading, logs failures and passes exceptions on to onException.
 * Once the scan status is final, the controller is reset and Completed is routed.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_status_scan_dm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_status_scan_or_goods

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.isEan
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.IncorrectScanDatamatrixException
import ru.x5.aura.mgk.features.goodsreturn.domain.model.IncorrectScanException
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.MarkCisGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent.State
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

internal class DefaultGoodsReturnCisComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    position: GoodsReturnPosition,
    initialBarcode: String?,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(position = position),
    onRoute = onRoute,
), GoodsReturnCisComponent {

    /**
     * These are resolved from scope on first access. Because the init block passes markCisUseCase
     * to the controller, that one is resolved during construction, not lazily later.
     */
    private val markCisUseCase: MarkCisGoodsReturnPositionUseCase by lazy { scope.get() }
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by lazy { scope.get() }
    private val getGoodsUseCase: GetGoodsUseCase by lazy { scope.get() }
    /**
     * The controller keeps no state of its own here: it reads cisState through getState and writes
     * it back through setState.
     */
    private val controller: GoodsReturnCisScanController

    init {
        // A position without an id fails construction with IllegalArgumentException before any
        // controller exists.
        val positionId = requireNotNull(position.id) { "CIS position must have an id" }
        controller = GoodsReturnCisScanController(
            documentId = documentId,
            positionId = positionId,
            markCisUseCase = markCisUseCase,
            getState = { state.value.cisState },
            setState = { cisState ->
                updateState {
                    it.copy(cisState = cisState)
                }
            },
        )

        // With isOneTime the initial barcode is posted only on the first start, so stopping and
        // restarting the lifecycle does not scan it again.
        lifecycle.doOnStart(isOneTime = true) {
            initialBarcode?.let { postIntent(Intent.Scan(it)) }
        }
    }

    /**
     * Scan and AddViaDateClick run in coroutines because they call suspend use cases. The other
     * intents are handled synchronously.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.CloseClick -> route(Route.Close)
            is Intent.ScanClick -> route(Route.ShowScanner)
            is Intent.Scan -> launch { handleScan(intent.barcode) }
            is Intent.UpdateProductionDate -> handleUpdateProductionDate(intent.state)
            is Intent.UpdateQuantity -> handleUpdateQuantity(intent.quantity)
            is Intent.AddViaDateClick -> launch { handleAddViaDateInternal() }
        }
    }

    /**
     * Editing the date clears any earlier error message, since that message may no longer apply.
     */
    private fun handleUpdateProductionDate(dateState: HaloDateTextFieldState) {
        controller.setProductionDate(dateState)
        updateState { it.copy(errorMessage = null) }
    }

    private fun handleUpdateQuantity(quantity: Int?) {
        controller.setQuantity(quantity)
        updateState { it.copy(errorMessage = null) }
    }

    private suspend fun handleScan(barcode: String) {
        // A scan that arrives while a previous event is still loading is dropped, not queued.
        if (state.value.isLoading) return
        handleEvent {
            // A null result or a failed lookup both leave the article null, so the scan goes on to
            // code resolution and does not switch screens.
            val scannedGoodsArticle = getGoodsUseCase(barcode)
                ?.getOrNull()
                ?.article
            // A barcode of a different article leaves the CIS flow for that goods
            if (scannedGoodsArticle != null && scannedGoodsArticle != state.value.position.article) {
                route(Route.SwitchToBarcode(barcode))
                return@handleEvent
            }
            // The type is checked in order. A DataMatrix code is always accepted. An EAN is
            // accepted only if the status allows EAN. Any other code gives the scan-or-goods
            // message when EAN is allowed, and the DataMatrix-only message otherwise. For example,
            // an EAN scanned while canScanEan is false falls to the last branch.
            val typed = resolveBarcodeUseCase(barcode)
            val status = state.value.cisState.status
            when {
                typed.type.isDataMatrix -> controller.addCis(barcode)
                typed.type.isEan && status.canScanEan -> controller.addEan(barcode)
                status.canScanEan -> throw IncorrectScanException(getString(Res.string.goods_return_cis_status_scan_or_goods))
                else -> throw IncorrectScanDatamatrixException(getString(Res.string.goods_return_cis_status_scan_dm))
            }
            // This runs after the controller has written the new cisState, so it sees the status
            // produced by this scan.
            completeIfFinal()
        }
    }

    private suspend fun handleAddViaDateInternal() {
        handleEvent {
            // A failure here skips completeIfFinal and is reported through handleEvent.
            controller.saveEanBlock()
            completeIfFinal()
        }
    }

    private fun completeIfFinal() {
        if (state.value.cisState.status.isFinal) {
            // The scan state is reset before routing, so the controller does not keep finished
            // data if this component is reused.
            controller.reset()
            route(Route.Completed)
        }
    }

    /**
     * Only Exception subclasses reach onException; other throwables are logged and then dropped.
     */
    private suspend fun handleEvent(block: suspend () -> Unit) {
        showLoading()
        try {
            block()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Propagate cancellation of the enclosing coroutine
            if (throwable is CancellationException) {
                // If the enclosing coroutine was cancelled, ensureActive rethrows and hideLoading
                // does not run. A CancellationException raised while the coroutine is still active
                // is handled like any other exception.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }.fold(
            onSuccess = {},
            onFailure = { exception ->
                when (exception) {
                    is Exception -> onException(exception = exception)
                }
            }
        )
        hideLoading()
    }

    /**
     * Starting an event also clears the previous error message.
     */
    private fun showLoading() {
        updateState { state ->
            state.copy(
                isLoading = true,
                errorMessage = null
            )
        }
    }

    private fun hideLoading() {
        updateState { state -> state.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // The error message is shown only when the controller's handleError returns false.
        if (!controller.handleError(errorData)) {
            updateState { state ->
                state.copy(errorMessage = errorData.errorMessage)
            }
        }
    }

    /**
     * Aura errors show their title as the error message and skip the controller.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { state ->
            state.copy(errorMessage = errorData.title)
        }
    }
}
