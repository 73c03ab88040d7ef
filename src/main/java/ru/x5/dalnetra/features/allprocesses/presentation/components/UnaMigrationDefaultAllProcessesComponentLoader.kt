/*
 * Loads all processes and puts them into the component state, or reports the failure. Loading is
 * shown around the fetch, and hiding it runs in a finally block, so it happens on success, failure
 * and cancellation. The try expression yields null on success or the caught throwable. A failure
 * is passed to showError and then written into state as an error description.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import aura.features.allprocesses.presentation.generated.resources.Res
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__failed_to_load_processes_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError

internal suspend fun UnaMigrationDefaultAllProcessesComponent.loadAllProcesses(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
) {
    // Holds null when the fetch and state update succeeded, otherwise the caught throwable.
    val throwable = try {
        try {
            showLoading()
            originalProcesses = fetchAllProcessesUseCase()
            updateProcessesState(originalProcesses.primary, originalProcesses.other)
        } finally {
            hideLoading()
        }
        null
    } catch (e: Throwable) {
        Logger.e("", e)
        // A cancelled coroutine must not go on to show the error
        if (e is CancellationException) {
            // ensureActive throws only if this coroutine's own context is cancelled. A
            // CancellationException raised while the context is still active falls through and is
            // handled like any other error.
            currentCoroutineContext().ensureActive()
        }
        e
    }
    if (throwable == null) return

    showError(screen, showConfig, throwable)
    // The string lookup and error-state update run in a separately launched coroutine, so this
    // function returns after showError without waiting for them.
    launch {
        val description = getString(Res.string.features_all_processes__failed_to_load_processes_error)
        // Only the description reaches the state; the throwable's message stays in this local
        // object.
        val uiError = UiError(throwable.message, description)

        updateState { state ->
            state.copy(
                processesState = UnaMigrationAllProcessesComponent.State.ProcessesState.Error(description = uiError.description)
            )
        }
    }
}
