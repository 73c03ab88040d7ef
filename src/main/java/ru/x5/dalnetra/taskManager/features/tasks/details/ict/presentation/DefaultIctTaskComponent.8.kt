package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_default_printer_not_found
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_print_failed
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentRef
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs

class DefaultIctTaskComponent :
    DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(),
    IctTaskComponent {

    private fun handleOnPrintAttachmentClick(screenData: UiPrintAttachmentScreenParameters) {
        // Block overlapping print jobs for the whole fetch → get-default → print chain.
        // Resolve and mark printing in a single reduce so two synchronous taps
        // cannot both pass the guard.
        var printingStarted = false
        updateState { current ->
            val started = current.printingStartedOrNull()
            // A null result means a print is already in progress, and the state is returned
            // unchanged.
            printingStarted = started != null
            started ?: current
        }
        val attachment: IctAttachmentRef = attachmentRef(screenData.attachmentId)
        // Blocked taps are also reported, before the early return.
        analytics.printClicked(attachment, wasBlocked = !printingStarted)
        if (!printingStarted) {
            log.d { "Print: request is already in progress, ignoring the click" }
            return
        }
        launch {
            // Timing starts only after the guard passes, so elapsedMs covers the fetch, lookup and
            // print chain.
            val request = analytics.requestStarted()
            // Exactly one of these verdict paths can fire per request; this
            // flag guarantees at most one success/fail/error event is reported.
            var reported = false
            try {
                val result = try {
                    fetchPrintersUseCase()
                    val systemPrinter = getDefaultSystemPrinterUseCase.getDefaultSystemPrinter()
                    if (systemPrinter != null) {
                        printDocumentUseCase(
                            fileName = screenData.fileName,
                            printerName = systemPrinter.name.orEmpty(),
                            filePath = screenData.path,
                        )
                        analytics.printSucceeded(request.elapsedMs(), attachment.type)
                        reported = true
                        showPrintSuccessSnackbar()
                    } else {
                        analytics.printFailed(request.elapsedMs(), attachment.type, "no_printer")
                        analytics.errorShown(IctErrorReason.PRINT_FAILED)
                        reported = true
                        showPrintErrorSnackbar(
                            getString(Res.string.ict_default_printer_not_found),
                        )
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Rethrow if the coroutine itself was cancelled.
                    if (t is CancellationException) {
                        // A CancellationException thrown by a callee while this coroutine is still
                        // active does not rethrow here; it becomes a failure result instead.
                        currentCoroutineContext().ensureActive()
                    }
                    Result.failure(t)
                }
                result.onFailure { error ->
                    log.e("Failed to print attachment: ${error.message}", error)
                    // An error after a verdict was already sent, such as a throwing snackbar call,
                    // still shows the error snackbar without a second analytics event.
                    if (!reported) {
                        // Such a non-cancelling CancellationException still gets the error
                        // snackbar but produces no printFailed or errorShown event.
                        if (error !is CancellationException) {
                            analytics.printFailed(request.elapsedMs(), attachment.type, error.analyticsErrorType())
                            analytics.errorShown(IctErrorReason.PRINT_FAILED)
                        }
                        reported = true
                    }
                    showPrintErrorSnackbar(getString(Res.string.ict_print_failed))
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the in-progress flag is
                // always cleared and later taps are not ignored for good.
                updateState { it.printingFinished() }
            }
        }
    }

}
