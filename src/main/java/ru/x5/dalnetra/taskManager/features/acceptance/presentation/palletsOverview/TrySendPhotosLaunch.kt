/*
 * Sends the component's pending photos behind a loading indicator and, on failure, shows a
 * confirmation dialog whose negative button retries through component.trySendPhotos. The inner
 * runCatching turns send failures into that dialog, while the outer one catches failures of the
 * whole flow, including the dialog step, and passes them to showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cannot_save_photos_on_remote_resource
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__clearly
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__retry_or_make_photo_manually_on_phone
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__try_an_again

import co.touchlab.kermit.Logger

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

import java.util.concurrent.CancellationException

internal suspend fun DefaultScreenMviComponent.trySendPhotosLaunch(
    showConfig: ShowErrorConfig,
    component: DefaultPalletsOverviewComponent,
    onSuccess: () -> Unit,
) {
    runCatching {
        try {
            component.showLoading()
            // The inner result is discarded, so a send failure ends in the dialog, not in
            // showError.
            runCatching {
                try {
                    component.showLoading()
                    val photos = component.getPhotosUseCase(
                        component.photosToBeSent.toList()
                    )
                    // A missing data object or supplier name is sent as an empty string, and both
                    // ids are always null here.
                    val supplierName = component.data?.supplierName ?: ""
                    component.sendPhotosUseCase(
                        taskId = null,
                        supplierName = supplierName,
                        taskItemId = null,
                        photos = photos,
                    )
                    // Adds the whole component.photos collection to sentPhotos.
                    component.sentPhotos.addAll(component.photos)
                } finally {
                    component.hideLoading()
                }
                // Runs only after fetching, sending and recording succeed, and an exception from
                // onSuccess also reaches the dialog handler.
                onSuccess()
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // ensureActive throws only if the job is cancelled, so a CancellationException
                // raised in an active job falls through to the dialog.
                if (throwable is CancellationException)
                    currentCoroutineContext().ensureActive()
            }.onFailure {
                // Sending failed: offer to acknowledge or retry
                val dialogConfig = DialogConfig.Confirmation(
                    title = getString(
                        Res.string.features_acceptance__cannot_save_photos_on_remote_resource,
                        component.photos.size
                    ),
                    message = getString(Res.string.features_acceptance__retry_or_make_photo_manually_on_phone),
                    positiveBtn = getString(Res.string.features_acceptance__clearly),
                    negativeBtn = getString(Res.string.features_acceptance__try_an_again),
                )
                // No positive handler is passed, so only the negative button triggers a retry.
                component.showDialog(
                    Dialog.Confirmation(
                        config = dialogConfig,
                        onNegative = { component.trySendPhotos(onSuccess) },
                    )
                )
            }
        } finally {
            // Clears the indicator again on every path, including failures in showLoading or the
            // dialog step.
            component.hideLoading()
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        if (throwable is CancellationException)
            // Rethrows cancellation out of the function, so showError never runs for a cancelled
            // coroutine.
            currentCoroutineContext().ensureActive()
    }.exceptionOrNull()?.let { throwable ->
        showError(showConfig, throwable)
    }
}
