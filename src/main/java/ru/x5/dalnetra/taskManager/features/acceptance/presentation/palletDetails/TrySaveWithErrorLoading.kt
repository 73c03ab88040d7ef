/*
 * Wraps the save in two loaders: an outer one on loadingOwner and an inner one on the receiver.
 * Each is hidden in a finally block, so both clear however the save ends. A failed save is logged,
 * then rethrown to the outer handler, which logs it a second time before showing it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

/**
 * Saves the pallet under a loader, then goes back or sends the pending photos.
 * Failures are logged and shown on [screen].
 */
internal suspend fun DefaultPalletDetailsComponent.trySaveWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    loadingOwner: DefaultPalletDetailsComponent,
    data: PalletData,
) {
    runCatching {
        try {
            loadingOwner.showLoading()
            runCatching {
                try {
                    showLoading()
                    savePalletUseCase(data, needAddToAct)
                } finally {
                    hideLoading()
                }
            }.onFailure {
                Logger.e("", it)

                if (it is CancellationException) {
                    // This rethrows only when this coroutine itself is cancelled; a
                    // CancellationException from elsewhere carries on as an ordinary failure.
                    coroutineContext.ensureActive()
                }
            }.getOrThrow()
            // This is reached only after a successful save. With no pending photos it routes
            // straight back; otherwise routing happens in the callback given to trySendPhotos.
            if (photosToBeSent.isEmpty()) {
                route(PalletDetailsComponent.Route.Back)
            } else {
                trySendPhotos {
                    route(PalletDetailsComponent.Route.BackWithResult(sentPhotos.size))
                }
            }
        } finally {
            // This runs on every path, so the outer loader is cleared even when saving or sending
            // throws.
            loadingOwner.hideLoading()
        }
    }.onFailure {
        Logger.e("", it)

        if (it is CancellationException) {
            coroutineContext.ensureActive()
        }

        screen.showError(showConfig, it)
    }
}
