/*
 * Drives a screen that removes a single excise stamp from one receipt position. Back and scan
 * intents become routes at once. A scanned barcode runs in a coroutine: its type is resolved,
 * anything other than an alcohol stamp is rejected, the clear use case gets the receipt and
 * position ids from state, and a success route is emitted. A loading flag brackets this work, and
 * the error handlers override the base class to write a user-facing errorMessage into state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps

import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps.OneStampClearComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps.OneStampClearComponent.Route
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_add_excise_incorrect_barcode
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.exception.InvalidStampBarcodeException
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionOneExciseStampUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * State starts from the passed receipt and position with no error message; isLoading is not set
 * here.
 */
class DefaultOneStampClearComponent(
    componentContext: ComponentContext,
    private val onRoute: (OneStampClearComponent.Route) -> Unit,
    initialReceipt: Receipt,
    initialPosition: IncomingsPalletPosition,
) : OneStampClearComponent, MgkDefaultBaseScreenComponent<
        OneStampClearComponent.Intent,
        OneStampClearComponent.State,
        OneStampClearComponent.Effect,
        OneStampClearComponent.Route
        >(
            componentContext = componentContext,
            initialState = OneStampClearComponent.State(
                receipt = initialReceipt,
                position = initialPosition,
                errorMessage = null,
            ),
            onRoute = onRoute,
        ) {

    // Both use cases are resolved lazily from Koin on first use.
    private val clearPositionOneExciseStampUseCase: ClearPositionOneExciseStampUseCase by inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by inject()

    // Only HandleBarcode starts a coroutine, because resolving and clearing are suspend calls; the
    // other intents just route.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> onRoute(Route.Back)
            is Intent.StartScan -> onRoute(Route.ShowScanner)
            is Intent.HandleBarcode -> launch { handleBarcodeScan(intent.barcode) }
        }
    }

    private suspend fun handleBarcodeScan(barcode: String) {
        // runCatching also catches CancellationException, which is why the first onFailure checks
        // for it.
        runCatching {
            showLoading()
            val typedBarcode = resolveBarcodeUseCase(barcode)
            // A barcode of any other type throws before the clear call, so no request is made for
            // it.
            if (typedBarcode.type != BarcodeType.ALCOHOL_STAMP) {
                throw InvalidStampBarcodeException()
            }

            // Ids and the values passed to Route.Success are read from state at the moment of the
            // call.
            clearPositionOneExciseStampUseCase(
                state.value.receipt.id,
                state.value.position.id,
                barcode,
            )
            Route.Success(
                receipt = state.value.receipt,
                position = state.value.position,
            ).let(onRoute)
        }
            .onFailure { t ->
                Logger.e("", t)
                // Propagate cancellation instead of treating it as an ordinary failure
                if (t is CancellationException) {
                    // ensureActive throws only if this coroutine is really cancelled, which also
                    // skips hideLoading. A CancellationException raised while still active falls
                    // through to onException like any other Exception.
                    currentCoroutineContext().ensureActive()
                }
            }
            .onFailure {
                // Non-Exception throwables such as Errors are only logged and never shown to the
                // user.
                if (it is Exception) {
                    onException(it)
                }
            }
        // Reached after success or a handled failure, so the loading indicator is cleared in both
        // cases.
        hideLoading()
    }

    private fun hideLoading() {
        updateState {
            it.copy(
                isLoading = false,
            )
        }
    }

    private fun showLoading() {
        updateState {
            it.copy(
                isLoading = true,
            )
        }
    }

    // The invalid-stamp case gets a localized string, and other errors show their own message. The
    // update runs in a separately launched coroutine, so this method can return before
    // errorMessage changes.
    override suspend fun onGkException(errorData: GkErrorData) {
        launch {
            val message = if (errorData.exception is InvalidStampBarcodeException) {
                getString(Res.string.receipt_positions_add_excise_incorrect_barcode)
            } else {
                errorData.errorMessage
            }
            updateStateBy { current ->
                current.copy(
                    errorMessage = message
                )
            }
        }
    }

    // For this error type the title, not a message body, is what the screen shows.
    override suspend fun onAuraException(errorData: ErrorData) {
        updateStateBy { current ->
            current.copy(
                errorMessage = errorData.title
            )
        }
    }
}
