/*
 * Confirms an alcohol box for the component's arrival, item and box with the date from
 * alcoholConfirmData, then routes back to the list. Inline loading is shown first and main loading
 * second, and each is hidden in its own finally on success, failure or cancellation. Any failure
 * is logged and then shown on the screen through showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun CoroutineScope.handleConfirmWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    inlineComponent: DefaultAlcoholAcceptanceConfirmComponent,
    component: DefaultAlcoholAcceptanceConfirmComponent,
) {
    runCatching {
        try {
            inlineComponent.showLoading()
            try {
                component.showLoading()

                component.confirmAlcoholBoxUseCase.invoke(
                    component.arrivalId,
                    component.itemId,
                    component.boxId,
                    component.alcoholConfirmData.date,
                )

                // Reached only when the confirm use case returns without throwing; on failure no
                // route happens.
                component.route(AlcoholAcceptanceConfirmComponent.Route.BackClickToList)
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        if (it is CancellationException) {
            // Throws again only when this coroutine itself is cancelled, so a cancelled job skips
            // showError while other cancellation exceptions are shown.
            currentCoroutineContext().ensureActive()
        }

        screen.showError(showConfig, it)
    }
}
