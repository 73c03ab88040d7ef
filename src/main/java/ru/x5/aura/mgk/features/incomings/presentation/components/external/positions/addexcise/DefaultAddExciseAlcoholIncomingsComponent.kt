/*
 * Drives a screen that scans excise stamps for one alcohol position of a receipt. On lifecycle
 * start it loads how many stamps the position already has and derives two set-based figures from
 * that count and the set size. Each scanned barcode is classified and rejected unless it is an
 * alcohol stamp. Otherwise it is added to the position, the counts are reloaded and the screen
 * routes to Success. Each load or scan raises isLoading around its work, and exceptions go to
 * onException, whose overridden hooks here write error and description text into state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.base_unknown_error
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_scan_stamp_error_next
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_scan_stamp_success

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.exception.InspectionExciseStampParseFail
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddReceiptExciseAlcoholPositionStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CalculateScannedAlcoholSetQuantityUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CalculateScannedStampQuantityInAlcoholSetUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetScannedStampsCountUseCase
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.AddExciseAlcoholIncomingsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.AddExciseAlcoholIncomingsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.AddExciseAlcoholIncomingsComponent.State
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * The three counters start at zero and are only filled by updateExciseAlcoholInternal.
 * exciseSetSize is stored as alcoholSetSize and passed to both calculate use cases.
 */
class DefaultAddExciseAlcoholIncomingsComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    exciseSetSize: Int,
    onRoute: (AddExciseAlcoholIncomingsComponent.Route) -> Unit,
) : AddExciseAlcoholIncomingsComponent,
    MgkDefaultBaseScreenComponent<Intent, State, AddExciseAlcoholIncomingsComponent.Effect, Route>(
        componentContext = componentContext,
        initialState = State(
            receiptId = receiptId,
            position = position,
            alcoholSetSize = exciseSetSize,
            scannedStampQuantity = 0,
            scannedExciseSetQuantity = 0,
            scannedStampQuantityInExciseSet = 0,
            isLoading = false,
            error = null,
            description = null,
        ),
        onRoute = onRoute,
    )
{

    /**
     * All five dependencies come from scope through property delegation rather than from the
     * constructor.
     */
    private val getScannedStampsCountUseCase: GetScannedStampsCountUseCase by scope.inject()
    private val calculateScannedAlcoholSetQuantityUseCase: CalculateScannedAlcoholSetQuantityUseCase by scope.inject()
    private val calculateScannedStampQuantityInAlcoholSetUseCase: CalculateScannedStampQuantityInAlcoholSetUseCase by scope.inject()

    private val addReceiptExciseAlcoholPositionStampUseCase: AddReceiptExciseAlcoholPositionStampUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()

    init {
        // The load is tied to lifecycle start rather than construction, so it does not run before
        // the component is started.
        lifecycle.doOnStart {
            launch { handleGetExciseAlcohol() }
        }
    }

    override fun handleIntent(intent: Intent): Unit {
        // Scan starts its own coroutine, so two quick scans can run at once. Each one toggles
        // isLoading, and the first to finish clears it.
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.StartScanClick -> handleStartScan()
            is Intent.Scan -> launch { handleScan(intent.barcode) }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleStartScan() {
        route(Route.ShowScanner)
    }

    private suspend fun handleGetExciseAlcohol() {
        showLoading()
        // Throwable is caught so the failure can be logged. Only Exception subtypes reach
        // onException below, so an Error is logged and otherwise dropped.
        val result = try {
            Result.success(updateExciseAlcoholInternal())
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation is propagated instead of being reported as a failure
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }
        hideLoading()
    }

    private suspend fun updateExciseAlcoholInternal() {
        // receiptId and position are read from current state, so the counts always belong to the
        // position this screen was created for.
        val receiptId = state.value.receiptId
        val position = state.value.position
        val scannedStampsCount = getScannedStampsCountUseCase(receiptId, position)
        val newScannedAlcoholSetQuantity = calculateScannedAlcoholSetQuantityUseCase(
            scannedStampsCount,
            state.value.alcoholSetSize,
        )
        val newScannedStampQuantityInAlcoholSet = calculateScannedStampQuantityInAlcoholSetUseCase(
            scannedStampsCount,
            state.value.alcoholSetSize,
        )
        // Only the three counters change. isLoading, error and description keep whatever the
        // caller set.
        updateStateBy { current ->
            current.copy(
                scannedStampQuantity = scannedStampsCount,
                scannedExciseSetQuantity = newScannedAlcoholSetQuantity,
                scannedStampQuantityInExciseSet = newScannedStampQuantityInAlcoholSet,
            )
        }
    }

    private suspend fun handleScan(barcode: String) {
        val result = try {
            // showLoading sits inside the try, so even a failure here still reaches hideLoading.
            showLoading()
            val typedBarcode = resolveBarcodeUseCase(barcode)
            // Any other barcode type becomes InspectionExciseStampParseFail. onGkException has a
            // dedicated branch for it, presumably after the base class wraps it.
            if (typedBarcode.type != BarcodeType.ALCOHOL_STAMP) {
                throw InspectionExciseStampParseFail()
            }
            // The raw scanned string is sent as the stamp, not the resolved typedBarcode.
            addReceiptExciseAlcoholPositionStampUseCase(
                incomingId = state.value.receiptId,
                positionId = state.value.position.id,
                exciseStamp = barcode,
            )
            // If this reload throws, the stamp has already been added but the result is a failure.
            // In that case no success text or Success route follows.
            updateExciseAlcoholInternal()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation is propagated instead of being reported as a failure
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }
        // Success handling runs before hideLoading. isLoading therefore stays true while the
        // message loads and the route is issued.
        if (result.isSuccess) {
            updatePosition()
        }
        hideLoading()
    }

    private suspend fun updatePosition() {
        val message = getString(Res.string.external_incomings_position_add_excise_status_scan_stamp_success)
        updateStateBy {
            // The success text goes into description, and error is set to null so the screen
            // shows no failure.
            it.copy(error = null, description = message)
        }
        route(Route.Success)
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // Branch order matters. A parse failure is matched first, whatever errorCode holds.
        when {
            errorData.exception is InspectionExciseStampParseFail -> {
                val error = errorData.exception.message
                val description = getString(Res.string.external_incomings_position_add_excise_status_scan_stamp_error_next)
                updateState { it.copy(error = error, description = description) }
            }

            // With a non-empty errorCode, the backend message is shown as is, possibly null, and
            // the retry hint is cleared.
            errorData.errorCode.isNullOrEmpty().not() -> {
                val error = errorData.errorMessage
                updateState { it.copy(error = error, description = null) }
            }

            else -> {
                // A null or empty message falls back to the generic unknown-error string. The
                // next-scan hint is shown alongside it.
                val error = errorData.errorMessage?.takeIf { it.isNullOrEmpty().not() }
                    ?: getString(Res.string.base_unknown_error)
                val description = getString(Res.string.external_incomings_position_add_excise_status_scan_stamp_error_next)
                updateState { it.copy(error = error, description = description) }
            }
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // These errors show only their title, and any earlier description is cleared.
        updateState { it.copy(error = errorData.title, description = null) }
    }
}
