/*
 * Drives the screen for adding excise stamps to one box of an external incoming position, keeping
 * the receipt, position, box, loading flag and error or description text in state. On creation it
 * either replays a pre-scanned barcode as a Scan intent or loads the box. Intents lead to
 * navigation, a shortage confirmation dialog, box confirmation or stamp scanning. Each server
 * action turns loading on, calls its use case, re-reads the box, and turns loading off whatever
 * the outcome. Failures go through onException, while onGkException and onAuraException write the
 * error and description text into state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise

import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent.Route
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.base_unknown_error
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_shortage_confirmation
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_scan_stamp_error_next
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_scan_stamp_success
import brilerel.features.incomings.presentation.generated.resources.txt_canceling
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.exception.InspectionExciseStampParseFail
import ru.x5.aura.mgk.features.incomings.domain.usecase.ConfirmExternalIncomingBoxUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPositionBoxesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.MakeShortageExternalPositionBoxExiceStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.PostReceiptExcisePositionBoxStampUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsAddExciseBoxAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * The constructor arguments only seed the initial State. The component's own scannedBarcode
 * property is read nowhere in this class; the init block reads the copy held in state.
 */
class DefaultExternalIncomingsAddExciseBoxComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    box: IncomingsPalletPositionBox,
    val scannedBarcode: String? = null,
    onRoute: (ExternalIncomingsAddExciseBoxComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<ExternalIncomingsAddExciseBoxComponent.Intent, ExternalIncomingsAddExciseBoxComponent.State, ExternalIncomingsAddExciseBoxComponent.Effect, ExternalIncomingsAddExciseBoxComponent.Route>(
    componentContext, ExternalIncomingsAddExciseBoxComponent.State(
        receiptId = receiptId,
        position = position,
        box = box,
        scannedBarcode = scannedBarcode,
    ), onRoute
), ExternalIncomingsAddExciseBoxComponent {

    /**
     * Each use case is resolved lazily from scope on first access, so a dependency is looked up
     * only when an intent first needs it.
     */
    private val getPositionBoxesUseCase: GetPositionBoxesUseCase by lazy { scope.get() }
    private val makeShortageExternalPositionBoxExiceStampsUseCase:
            MakeShortageExternalPositionBoxExiceStampsUseCase by lazy { scope.get() }
    private val confirmExternalIncomingBoxUseCase: ConfirmExternalIncomingBoxUseCase by lazy { scope.get() }
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by lazy { scope.get() }
    private val postReceiptExcisePositionBoxStampUseCase: PostReceiptExcisePositionBoxStampUseCase by lazy { scope.get() }
    private val analytics: ExternalIncomingsAddExciseBoxAnalytics by lazy { scope.get() }

    /**
     * The callback unsubscribes itself inside onCreate, so the first load runs only once even if
     * the lifecycle is created again.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                lifecycle.unsubscribe(this)
                // A pre-scanned barcode replaces the initial load, because the return exits
                // onCreate before handleGetBox. The box is then refreshed only after the scan's
                // post call succeeds.
                state.value.scannedBarcode?.let {
                    postIntent(Intent.Scan(it))
                    return
                }
                handleGetBox()
            }
        })
    }

    /**
     * For ShowShortageConfirm and Confirm, the analytics event is sent before the action starts,
     * so it is recorded even if the action later fails.
     */
    override fun handleIntent(intent: Intent) = when (intent) {
        Intent.BackClick -> handleBackClick()
        Intent.StartScanClick -> handleStartScan()
        Intent.ShowShortageConfirm -> {
            analytics.showShortageConfirm()
            showShortageConfirm()
        }
        Intent.Confirm -> {
            analytics.confirm()
            handleConfirm()
        }

        is Intent.Scan -> handleScan(intent.barcode)
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleStartScan() {
        route(Route.ShowScanner)
    }

    /**
     * getString suspends, so the dialog texts are loaded inside a coroutine. Only the dialog's
     * confirm action starts the shortage request.
     */
    private fun showShortageConfirm() {
        launch {
            val title = getString(Res.string.external_incomings_position_add_excise_shortage_confirmation)
            val txtCanceling = getString(Res.string.txt_canceling)
            showConfirmationDialog(title, cancelText = txtCanceling, onConfirm = { handleYesShortageConfirm() })
        }
    }

    /**
     * The order is loading on, confirm the box, then refresh it. If either call throws, any
     * Exception is passed to onException and no route happens. hideLoading still runs because
     * runCatchingLogged catches the error instead of letting it escape.
     */
    private fun handleConfirm() {
        launch {
            runCatchingLogged {
                showLoading()
                confirmExternalIncomingBoxUseCase(
                    receiptId = state.value.receiptId,
                    positionId = state.value.position.id,
                    boxId = state.value.box.id
                )
                updateBoxInternal()
            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }.onSuccess {
                route(Route.ConfirmAndBack)
            }
            hideLoading()
        }
    }

    /**
     * This runs only from the shortage dialog's confirm action. It marks the box's stamps as
     * short, refreshes the box, and on success shows the success text and routes ConfirmSuccess.
     */
    private fun handleYesShortageConfirm() {
        launch {
            runCatchingLogged {
                showLoading()
                makeShortageExternalPositionBoxExiceStampsUseCase(
                    receiptId = state.value.receiptId,
                    positionId = state.value.position.id,
                    boxId = state.value.box.id
                )
                updateBoxInternal()
            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }.onSuccess {
                updatePosition()
            }
            hideLoading()
        }
    }

    /**
     * Called from onCreate when no barcode was pre-scanned. It only refreshes the box, and
     * failures become error text in state.
     */
    internal fun handleGetBox() {
        launch {
            runCatchingLogged {
                showLoading()
                updateBoxInternal()
            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    /**
     * The box is matched by boxNumber rather than id. If the position's list holds boxes numbered
     * 1, 2 and 3 and the current box is number 2, the fetched box 2 replaces it. If no box
     * matches, the state is left unchanged and nothing is thrown.
     */
    private suspend fun updateBoxInternal() {
        val newBox = getPositionBoxesUseCase(
            receiptId = state.value.receiptId,
            positionId = state.value.position.id
        ).firstOrNull { box ->
            box.boxNumber == state.value.box.boxNumber
        }
        newBox?.let {
            updateStateBy { current ->
                current.copy(
                    box = newBox
                )
            }
        }
    }

    private fun handleScan(barcode: String) {
        launch {
            runCatchingLogged {
                showLoading()
                val parsedStamp = resolveBarcodeUseCase(barcode)
                // A barcode that resolves to any other type is rejected before any post. Throwing
                // sends it down the failure path, where onGkException has a branch for this
                // exception type.
                if (parsedStamp.type != BarcodeType.ALCOHOL_STAMP) {
                    throw InspectionExciseStampParseFail()
                }

                // The raw scanned string is posted, not the resolved result.
                postReceiptExcisePositionBoxStampUseCase(
                    incomingId = state.value.receiptId,
                    positionId = state.value.position.id,
                    boxId = state.value.box.id,
                    exciseStamp = barcode
                )

                updateBoxInternal()

            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }.onSuccess {
                updatePosition()
            }

            hideLoading()
        }
    }

    /**
     * Clears any earlier error before showing the success text, then routes. The route is sent
     * only after the state update.
     */
    private suspend fun updatePosition() {
        val successText = getString(
            Res.string.external_incomings_position_add_excise_status_scan_stamp_success
        )
        updateStateBy { current ->
            current.copy(
                error = null,
                description = successText
            )
        }
        route(Route.ConfirmSuccess)
    }

    /**
     * Both loading helpers copy only isLoading and leave the rest of the state as it is.
     */
    private fun showLoading() {
        updateState { state ->
            state.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }

    // Like runCatching, but logs the failure and rethrows when the coroutine itself was cancelled
    private suspend inline fun <T> runCatchingLogged(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: Throwable) {
            Logger.e("", e)
            // If the coroutine itself was cancelled, ensureActive throws, so cancellation
            // propagates and the following hideLoading is skipped. A CancellationException raised
            // while the coroutine is still active becomes an ordinary failure.
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }

    /**
     * Scan rejections show the exception message plus a hint to scan the next stamp. Other errors
     * follow the error-code rules in the else branch.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (val exception = errorData.exception) {
            is InspectionExciseStampParseFail -> {
                val error = exception.message
                val description = getString(
                    Res.string.external_incomings_position_add_excise_status_scan_stamp_error_next
                )
                updateState { state ->
                    state.copy(error = error, description = description)
                }
            }

            else -> {
                // When an error code is present, the server message is shown as is, with no hint.
                if (!errorData.errorCode.isNullOrEmpty()) {
                    updateState { state ->
                        state.copy(error = errorData.errorMessage, description = null)
                    }
                    return
                }
                // Without an error code, an empty or null message falls back to the generic
                // unknown-error text, and the scan-next hint is added.
                val error = errorData.errorMessage.takeIf { !it.isNullOrEmpty() }
                    ?: getString(Res.string.base_unknown_error)
                val description = getString(
                    Res.string.external_incomings_position_add_excise_status_scan_stamp_error_next
                )
                updateState { state ->
                    state.copy(error = error, description = description)
                }
            }
        }
    }

    /**
     * These errors show only their title, and any earlier description is cleared.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { state ->
            state.copy(error = errorData.title, description = null)
        }
    }
}
