/*
 * Deletes all stamps of the component's arrival item while two loading indicators are shown, then
 * reloads positions and posts a success snackbar in a separate job. The catching variant wraps the
 * whole sequence and logs any failure. It stops there if its own coroutine was cancelled, and
 * otherwise shows the error with the given config.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError

// The receiver shows the outer loading and owns the launched message job; component does the deletion.
internal suspend inline fun DefaultAlcoholAcceptanceComponent.launchDeleteAllStamps(component: DefaultAlcoholAcceptanceComponent) {
    showLoading()
    try {
        component.showLoading()
        try {
            component.deleteAllStampsUseCase.invoke(
                component.arrivalId,
                component.itemId,
            )
            // Runs only after deletion succeeds; if deletion throws, the reload and message are
            // skipped, but both finally blocks still hide their loadings, inner one first.
            component.reloadPositions()
            launch {
                component.postDeleteAllStampsSuccessMessage()
            }
        } finally {
            component.hideLoading()
        }
    } finally {
        hideLoading()
    }
}

internal suspend inline fun DefaultAlcoholAcceptanceComponent.launchDeleteAllStampsCatching(
    showConfig: ShowErrorConfig,
    component: DefaultAlcoholAcceptanceComponent,
) {
    runCatching {
        launchDeleteAllStamps(component = component)
    }.onFailure { throwable ->
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        showError(showConfig, throwable)
    }
}
