/*
 * Drives a screen that prints a returned-goods shipment on a system printer. State starts from the
 * shipment's id and default copy count. A print-settings subscription keeps the matching system
 * printer in state, and a one-shot lifecycle callback posts a printer fetch once the component is
 * created. handleIntent dispatches UI intents: printing checks the printer and copy count, shows
 * loading, calls the print use case and routes to Printed on success. The overridden error
 * callbacks at the end put a message into errorMessage.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_no_printer_cancel
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_no_printer_message
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_no_printer_settings

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.PrintShipmentUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

class DefaultShipmentPrintComponent(
    componentContext: ComponentContext,
    shipment: Shipment,
    onRoute: (ShipmentPrintComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ShipmentPrintComponent.Intent,
        ShipmentPrintComponent.State,
        ShipmentPrintComponent.Effect,
        ShipmentPrintComponent.Route>(
    componentContext = componentContext,
    initialState = ShipmentPrintComponent.State(shipmentId = shipment.id, copyCount = shipment.defaultPrintCount),
    onRoute = onRoute
), ShipmentPrintComponent {

    /**
     * Each use case is resolved from scope on first access rather than at construction.
     */
    private val printShipmentUseCase: PrintShipmentUseCase by lazy {
        scope.get()
    }

    private val fetchPrintersUseCase: FetchPrintersUseCase by lazy {
        scope.get()
    }

    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by lazy {
        scope.get()
    }

    init {
        launch {
            // collectLatest cancels the previous block if new settings arrive before it finishes.
            // Each emission overwrites systemPrinter, which becomes null when no printer matches.
            subscribeOnPrintSettingsUseCase.invoke().collectLatest { settings ->
                // First active system printer that is neither a thermo nor a markdown printer
                val printer = settings
                    .printers
                    .firstOrNull {
                        (it.type == PrinterType.SYSTEM) && it.isActive && !it.isThermo && !it.isMarkdown
                    }
                updateState {
                    it.copy(
                        systemPrinter = printer,
                    )
                }
            }
        }

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {

                override fun onCreate() {
                    // The callback removes itself before posting, so FetchPrinters is posted only
                    // once from here.
                    lifecycle.unsubscribe(this)
                    postIntent(ShipmentPrintComponent.Intent.FetchPrinters)
                }
            }
        )
    }

    override fun handleIntent(intent: ShipmentPrintComponent.Intent) {
        when (intent) {
            ShipmentPrintComponent.Intent.Back -> route(ShipmentPrintComponent.Route.Back)
            is ShipmentPrintComponent.Intent.UpdateCopyCount -> handleUpdateCopyCount(intent.count)
            // Print and FetchPrinters run in launched coroutines, so handleIntent returns at once.
            ShipmentPrintComponent.Intent.Print -> launch { handlePrint() }
            ShipmentPrintComponent.Intent.FetchPrinters -> launch { handleFetchPrinters() }
        }
    }

    private suspend fun handleFetchPrinters() {
        try {
            fetchPrintersUseCase.invoke()
        } catch (e: Throwable) {
            // Failures are logged and swallowed. For a CancellationException, ensureActive
            // rethrows only when this coroutine itself is cancelled.
            Logger.e("", e)
            if (e is CancellationException) coroutineContext.ensureActive()
        }
    }

    /**
     * A null count is accepted into state. Any edit also clears errorMessage, so an earlier print
     * error disappears.
     */
    private fun handleUpdateCopyCount(count: Int?) {
        updateState {
            it.copy(
                copyCount = count,
                errorMessage = null
            )
        }
    }

    private suspend fun handlePrint() {
        // A printer whose name is null or blank counts as missing and leads to the dialog instead
        // of printing.
        val systemPrinter = state.value.systemPrinter?.takeIf { !it.name.isNullOrBlank() }
        if (systemPrinter == null) {
            showNoPrinterDialog()
            return
        }
        // A null, zero or negative count stops here without a dialog or message. For example,
        // copyCount 0 does nothing.
        val copyCount = state.value.copyCount?.takeIf { it > 0 } ?: return
        updateState { it.copy(errorMessage = null) }
        showLoading()
        try {
            // shipmentId is read from state at call time. It was set from the shipment in the
            // initial state.
            printShipmentUseCase.invoke(state.value.shipmentId, systemPrinter, copyCount)
            route(ShipmentPrintComponent.Route.Printed)
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) coroutineContext.ensureActive()
            // Only Exception subclasses reach onException. Other Throwables are just logged.
            if (e is Exception) onException(e)
        }
        // This runs after both success and a caught failure, so the loading flag is reset either
        // way.
        hideLoading()
    }

    private suspend fun showNoPrinterDialog() {
        // Choosing yes routes to PrintSettings. The no option has no handler here.
        showConfirmationDialog(
            message = getString(Res.string.shipment_print_no_printer_message),
            yesText = getString(Res.string.shipment_print_no_printer_settings),
            noText = getString(Res.string.shipment_print_no_printer_cancel),
            onYes = { route(ShipmentPrintComponent.Route.PrintSettings) }
        )
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // GkErrorData supplies its errorMessage, while the Aura variant below shows
        // ErrorData.title.
        updateState { it.copy(errorMessage = errorData.errorMessage) }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { it.copy(errorMessage = errorData.title) }
    }
}
