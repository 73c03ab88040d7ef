/*
 * Uploads each locally stored pending seal action with its photos, removes it from the pending
 * store once created, then reloads the seal action list. Both components show a loading indicator
 * meanwhile, and a failure is logged and shown on the screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper.SealActionPhotoMapper
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.sendPendingSealActions(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    errorConfig: ShowErrorConfig,
    ownerMviComponent: DefaultSealingActionsComponent,
    component: DefaultSealingActionsComponent
) {
    runCatching {
        with(ownerMviComponent) { updateState { showLoading() } }
        try {
            // Inner loading scope covers only the upload of pending actions
            try {
                with(component) { updateState { showLoading() } }

                val pendingSealActions = component.getPendingSealActionsUseCase()

                pendingSealActions.forEach { sealAction ->
                    val photos = component.getPhotosUseCase(sealAction.photos)
                        .map { it.let(SealActionPhotoMapper::invoke) }

                    component.createSealActionUseCase(sealAction, photos)

                    // Deletion runs only after a successful create, so if creation throws, that
                    // action and all later ones stay pending.
                    component.deletePendingSealActionUseCase(sealAction.id)
                }
            } finally {
                with(component) { updateState { hideLoading() } }
            }
            // Reached only when every pending action uploaded, after the component's own loader is
            // hidden.
            component.fetchSealActions()
        } finally {
            with(ownerMviComponent) { updateState { hideLoading() } }
        }
    }.onFailure { error ->
        Logger.e("", error)

        if (error is CancellationException) {
            // runCatching also catches cancellation; ensureActive rethrows it when this coroutine
            // was cancelled, so no error is shown, while any other CancellationException is shown
            // like an ordinary error.
            currentCoroutineContext().ensureActive()
        }

        screen.showError(errorConfig, error)
    }
}
