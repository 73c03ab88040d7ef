/*
 * Drives the printer picker screen as an MVI component. On creation it records screen lifecycle
 * telemetry, then posts an Init intent so the screen data reaches state through handleIntent,
 * where printers are split into system and mobile lists. Printer clicks and Back only emit routes
 * to the parent, carrying the chosen printer and its type. Helpers below wrap coroutine work so
 * the isLoading flag is toggled around it and failures are logged and shown.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.PrinterListScreenData

class DefaultPrinterListComponent(
    componentContext: ComponentContext,
    screenData: PrinterListScreenData,
    onRoute: (route: Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), PrinterListComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Runs before Init is posted, because init blocks execute in declaration order, so
        // telemetry observes the lifecycle from the start.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val logger = Logger.withTag(this::class.simpleName ?: "")

    init {
        // State is filled through the intent pipeline rather than set here, so Init goes through
        // the same handling path as user intents.
        postIntent(Intent.Init(screenData))
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> update(intent.data)
            is Intent.OnPrinterNameClicked -> handleOnPrinterNameClickedEvent(intent)
            Intent.Back -> handleBackEvent()
        }
    }

    private fun handleBackEvent() {
        route(Route.Back)
    }

    private fun handleOnPrinterNameClickedEvent(event: Intent.OnPrinterNameClicked) {
        // Passes the printer type back with the printer, so the receiver can tell a system printer
        // from a mobile one without looking it up again.
        route(Route.Result(event.printer, event.type))
    }

    fun update(printerListDialogData: PrinterListScreenData) {
        // Keeps list order; every non-SYSTEM type goes to the mobile printer list, and an empty list gives
        // two empty lists.
        val (systemPrinters, otherPrinters) = printerListDialogData.printerList
            .partition { it.type == PrinterType.SYSTEM }
        updateState {
            it.copy(
                printerListType = printerListDialogData.printerListType,
                systemPrinterList = systemPrinters,
                mobilePrinterList = otherPrinters,
            )
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        // The base handling runs first; this only adds a debug log with the throwable.
        logger.d("Coroutine exception", throwable)
    }

    // Runs the block with the loading state shown; failures are logged, shown to the user and passed to onError.
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job = launch {
        val result: Result<Unit> = try {
            withLoading { block(this@DefaultPrinterListComponent) }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only if this coroutine itself was cancelled; a
            // CancellationException thrown from inside the block while the job is still active is
            // treated as an ordinary failure and shown.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        // On success nothing is shown and onError is not called.
        val throwable = result.exceptionOrNull() ?: return@launch
        this@DefaultPrinterListComponent.showError(showConfig, throwable)
        onError(throwable)
    }

    /**
     * Being inline lets suspend calls run inside the block. The finally clears isLoading even when
     * the block throws or is cancelled, so the loader cannot stay visible after a failure.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
