/*
 * Keeps the last loaded markdown list, the current filter and the selection flag, and pushes them
 * into the screen state. Created and deleted events show a snackbar, then reload the list. Each
 * handler runs in a coroutine launched on the component. Failures are logged, and a cancellation
 * is rethrown only while this coroutine is cancelled. Other errors go through the GK error mapping
 * into failure states or a connection dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_created
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_deleted
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK

internal class DefaultMarkdownMainComponent :
    DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(),
    MarkdownMainComponent {

    private var selectionMode = false
    /**
     * Holds the last successful result only; a failed load leaves the previous list here.
     */
    private var markdownsInGK: List<MarkdownInGK> = emptyList()
    private var filter: MarkdownFilter? = null

    private fun handleMarkdownCreated() {
        launch {
            // The message is posted first, so it appears even if the reload fails; the reload then
            // starts its own coroutine.
            postMessage(SnackbarMessage(getString(Res.string.markdown__markdown_created)))
            loadMarkdownsInGK()
        }
    }

    private fun handleMarkdownDeleted() {
        launch {
            postMessage(SnackbarMessage(getString(Res.string.markdown__markdown_deleted)))
            loadMarkdownsInGK()
        }
    }

    private fun loadMarkdownsInGK() {
        launch {
            runCatching {
                // Before the request, the state gets an empty list and the extra true flag; after
                // it, the loaded list without that flag. The same filter and selection mode are
                // used for both updates.
                updateMarkdownsInGK(listOf(), filter, selectionMode, true)
                markdownsInGK = getLoadMarkdownsInGkUseCase().invoke(filter).toMutableList()
                updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
            }.onFailure { e ->
                Logger.e("", e)
                // Rethrow if the coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only if this job itself is cancelled. A
                    // CancellationException that arrives while the job is still active is just
                    // logged and goes on to the error mapping.
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError {
                action<BaseError.UnableToConnect> {
                    handleConnectionError(it.throwable.message, it.ip)
                }
                action<BaseError.InternetNotAvailable> {
                    initializeDefaultFailureState()
                    postEvent(Event.ShowConnectionDialog)
                }
                // Any error not matched above becomes a failure state built from the response.
                otherwise { response, cause ->
                    initializeFailureState(response)
                    false
                }
            }
        }
    }

    private fun handleScanResult(intent: MarkdownMainComponent.Intent.ScanResult) {
        launch {
            runCatching {
                try {
                    updateState { withLoadingStart() }
                    scanResultChecks(intent.barcode)
                } finally {
                    // Runs even when the checks throw or the coroutine is cancelled, so loading
                    // never stays switched on.
                    updateState { withLoadingEnd() }
                }
            }.onFailure { e ->
                Logger.e("", e)
                // Rethrow if the coroutine itself was cancelled
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError {
                // Every scan error ends in the same default failure state.
                otherwiseGeneric {
                    state.defaultFailureState()
                }
            }
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Events from the scanning hardware are passed to the shared handler in a new
            // coroutine.
            scanHardwareComponentOutcomingEventHandler(outcomingEvent)
        }
    }

}
