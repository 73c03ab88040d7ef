/*
 * Saves a confirmed pallet through the component's use case, then routes back with a result,
 * inside two nested loading indicators. Each finally hides the loading it showed, inner first,
 * even when saving or routing throws. A failure is caught once and handled only after both
 * loadings are hidden.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SaveWithIsConfirmedUseCase

/**
 * Сохраняет паллету без отправки фото. Все состояния загрузки (у родителя и у нас) снимаются здесь,
 * ошибка логируется и показывается на экране.
 */
private suspend fun CoroutineScope.saveWithoutSendPhotosWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    inlineOwner: DefaultPalletDetailsComponent,
    owner: DefaultPalletDetailsComponent,
    data: PalletData,
) {
    var error: Throwable? = null
    try {
        try {
            inlineOwner.showLoading()
            try {
                owner.showLoading()
                owner.saveWithIsConfirmedUseCase.invoke(data)
                // Routing runs only after the save returns without throwing.
                owner.route(PalletDetailsComponent.Route.BackWithResult(0, true))
            }
            finally {
                owner.hideLoading()
            }
        }
        finally {
            inlineOwner.hideLoading()
        }
    }
    catch (e: Throwable) {
        error = e
    }
    error?.let {
        Logger.e("", it)
        // On cancellation, ensureActive rethrows if this scope itself is cancelled, so nothing is
        // shown. Otherwise the error is displayed like any other.
        if (it is CancellationException) ensureActive()
        showError(screen, showConfig, it)
    }
}
