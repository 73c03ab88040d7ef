/*
 * Screen logic for choosing which documents of a receipt to print and sending them to a printer.
 * Every user action arrives as an intent in handleIntent, which updates the immutable state or
 * starts a coroutine for the suspending steps. On each start the documents are loaded unless the
 * list already holds some. A printer-settings subscription keeps the usable system printer in
 * state, and printing needs that printer, at least one checked document and a copy count. Failures
 * end loading and are passed to onException, and the two error hooks put error text into state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.go_to_settings
import brilerel.features.incomings.presentation.generated.resources.no_printer_selected_message
import brilerel.features.incomings.presentation.generated.resources.print_success_message
import brilerel.features.incomings.presentation.generated.resources.txt_cancel

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPrintDocsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.PrintDocsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.PrintDocsSelectAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

import kotlin.coroutines.cancellation.CancellationException

/**
 * Initial state is built from the constructor: a null initialDocs becomes an empty list, which
 * makes the first LoadDocs fetch from the use case. A non-empty list is shown as it is and never
 * fetched.
 */
class DefaultPrintDocsSelectComponent(
    componentContext: ComponentContext,
    onRoute: (PrintDocsSelectComponent.Route) -> Unit,
    initialDocs: List<ReceiptPrintDoc>?,
    receiptId: Long,
) : MgkDefaultBaseScreenComponent<
        PrintDocsSelectComponent.Intent, PrintDocsSelectComponent.State,
        PrintDocsSelectComponent.Effect, PrintDocsSelectComponent.Route
        >(
    componentContext,
    PrintDocsSelectComponent.State(receiptId = receiptId, docsList = initialDocs.orEmpty()),
    onRoute,
), PrintDocsSelectComponent {


    // LoadDocs and Print run in launched coroutines because their handlers suspend, while checking
    // an item and editing the copy count update state at once. Analytics is logged before each of
    // these three is handled.
    override fun handleIntent(intent: PrintDocsSelectComponent.Intent) {
        when (intent) {
            PrintDocsSelectComponent.Intent.LoadDocs -> {
                launch {
                    handleLoadDocs()
                }
            }
            is PrintDocsSelectComponent.Intent.UpdateItem -> {
                analytics.updateItem()
                handleUpdateItem(intent.doc)
            }
            is PrintDocsSelectComponent.Intent.UpdateCopyCount -> {
                analytics.updateCopyCount()
                handleUpdateCopyCount(intent.count)
            }
            PrintDocsSelectComponent.Intent.Print -> {
                analytics.print()
                launch {
                    handlePrint()
                }
            }
            PrintDocsSelectComponent.Intent.Back -> route(PrintDocsSelectComponent.Route.Back)
        }
    }

    // These delegated properties sit above the init block, which reads analytics and the settings
    // use case, so they are initialised before it runs.
    private val getPrintDocsUseCase: GetPrintDocsUseCase by scope.inject()
    private val printDocsUseCase: PrintDocsUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val analytics: PrintDocsSelectAnalytics by scope.inject()

    // Tagged with the runtime class's simple name.
    val logger = Logger.withTag(this::class.simpleName.toString())

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Posted on every start, not just the first. handleLoadDocs returns early when docs are
        // present, so a restart does not fetch again.
        doOnStart { postIntent(PrintDocsSelectComponent.Intent.LoadDocs) }
        launch {
            // collectLatest drops work on an older settings value when a new one arrives. If no
            // printer matches, systemPrinter becomes null and Print then shows the no-printer
            // dialog.
            subscribeOnPrintSettingsUseCase.invoke()
                .collectLatest {
                    // Only an active, regular system printer is used for documents
                    val printer = it.printers.firstOrNull { printer ->
                        printer.type == PrinterType.SYSTEM
                                && printer.isActive
                                && !printer.isThermo
                                && !printer.isMarkdown
                    }
                    logger.d("Printers settings: $it selected: $printer")
                    updateState { state -> state.copy(systemPrinter = printer) }
                }
        }
    }


    // The early return inside try skips the result handling, so loading is never shown for preset
    // docs. An empty fetched list leaves docsList empty, and the next start fetches again.
    private suspend fun handleLoadDocs() {
        val result = try {
            if (state.value.docsList.isNotEmpty()) {
                return
            }
            showLoading()
            val docs = getPrintDocsUseCase(state.value.receiptId)
            updateState { it.copy(docsList = docs) }
            hideLoading()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Stay cancelled if the coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive rethrows only if this coroutine's job is cancelled. A
                // CancellationException raised while the job is still active is treated as an
                // ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }
        // Any failure ends loading, but only Exception subclasses reach onException. Other
        // Throwables just stop the spinner.
        result.exceptionOrNull()?.let { ex ->
            hideLoading()
            (ex as? Exception)?.let { onException(it) }
        }
    }

    // Matching uses equals, so every entry equal to doc is toggled, and the change is applied to a
    // new list.
    private fun handleUpdateItem(doc: ReceiptPrintDoc) {
        val newList = state.value.docsList.map {
            if (it == doc) it.copy(isChecked = !it.isChecked) else it
        }
        updateState { it.copy(docsList = newList) }
    }

    private fun handleUpdateCopyCount(count: Int?) {
        // The value is stored even when invalid. A null count is treated as 0 and shows no error,
        // 10 shows none, and 11 sets copyCountErrorVisible.
        updateState { it.copy(copyCount = count, copyCountErrorVisible = (count?:0) > 10) }
    }

    private suspend fun handlePrint() {
        // The printer is checked first, so with no printer the dialog appears even when nothing is
        // selected.
        val printer = state.value.systemPrinter
        if (printer == null) {
            showNoPrinterDialog()
            return
        }

        val selectedDocs = state.value.docsList.filter { it.isChecked }
        val copyCount = state.value.copyCount

        // When no document is checked or the copy count is null, only an error log is written and
        // the state is left as it was.
        if (selectedDocs.isNotEmpty() && copyCount != null) {
            val result = try {
                showLoading()
                printDocsUseCase(
                    receiptId = state.value.receiptId,
                    types = selectedDocs.map { it.type },
                    printer = printer,
                    copyCount = copyCount
                )
                // isRequestCompleted is set before the success dialog. showSuccessDialog returns at once
                // because it launches its own coroutine.
                updateState { it.copy(isRequestCompleted = true) }
                showSuccessDialog()
                // This runs before the dialog appears, because the dialog's own coroutine is only
                // launched here.
                hideLoading()
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Stay cancelled if the coroutine itself was cancelled
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            result.exceptionOrNull()?.let { ex ->
                hideLoading()
                (ex as? Exception)?.let { onException(it) }
            }
        } else {
            logger.e("Invalid parameters for printing")
        }
    }

    // Resource strings are read inside a coroutine because getString suspends. Confirming routes
    // to the print settings, and no action is given for cancel.
    private fun showNoPrinterDialog() {
        launch {
            val message = getString(Res.string.no_printer_selected_message)
            val goToSettings = getString(Res.string.go_to_settings)
            val cancel = getString(Res.string.txt_cancel)

            showConfirmationDialog(
                message = message,
                confirmText = goToSettings,
                cancelText = cancel,
                onConfirm = { route(PrintDocsSelectComponent.Route.PrintSettings) }
            )
        }
    }

    // This calls the inherited showSuccessDialog overload with the loaded message, and confirming
    // routes to PrintSuccess.
    private fun showSuccessDialog() {
        launch {
            val message = getString(Res.string.print_success_message)
            showSuccessDialog(
                message = message,
                onSuccess = { route(PrintDocsSelectComponent.Route.PrintSuccess) }
            )
        }
    }

    private fun showLoading() {
        // The error is cleared so that a message from an earlier failure is not shown during a new
        // request.
        updateState { it.copy(isLoading = true, error = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    // Shows the error's title as the screen error.
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { it.copy(error = errorData.title) }
    }

    // Shows the error's message text as the screen error.
    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { it.copy(error = errorData.errorMessage) }
    }
}
