/*
 * Creates an alcohol violation for the component's arrival, item and box, then routes back to
 * alcohol acceptance. Loading is shown on the inline component and then on the main one. Each is
 * hidden in its own finally, so both are hidden in reverse order whether the call succeeds, fails
 * or is cancelled. Failures are logged and then shown on the screen through showError.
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

internal suspend fun CoroutineScope.confirmCreateViolationWithErrorLoading(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    inlineComponent: DefaultAlcoholAcceptanceConfirmComponent,
    component: DefaultAlcoholAcceptanceConfirmComponent,
) {
    // runCatching also catches CancellationException, so onFailure has to separate real
    // cancellation from ordinary errors.
    runCatching {
        try {
            inlineComponent.showLoading()
            try {
                component.showLoading()

                component.createAlcoholViolationUseCase.invoke(
                    component.arrivalId,
                    component.itemId,
                    component.boxId,
                )

                component.route(AlcoholAcceptanceConfirmComponent.Route.BackAlcoholAcceptance)
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        if (it is CancellationException) {
            // Throws again only if this coroutine's own job is cancelled; otherwise the exception
            // falls through to showError.
            currentCoroutineContext().ensureActive()
        }

        screen.showError(showConfig, it)
    }
}
