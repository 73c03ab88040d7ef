/*
 * Recalculates a position's without-CIS quantity, saves it and navigates back, keeping loading
 * indicators up on two components meanwhile. Nested finally blocks hide them in reverse order even
 * on failure. Errors are logged, turned into a Result and shown on the screen component, while the
 * caller's own cancellation propagates.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPosition

internal suspend fun takeOverQuantityWithErrorLoading(
    screenComponent: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    traceabilityInfoWidgetComponent: DefaultMarkedAlcoholAcceptanceComponent,
    component: DefaultMarkedAlcoholAcceptanceComponent,
    position: MarkedAlcoholPosition,
) {
    val result = try {
        try {
            traceabilityInfoWidgetComponent.showLoading()
            try {
                component.showLoading()
                val quantity = component
                    .updateWithoutCisQuantityUseCase(component.arrivalId, position.plu)
                component.changeWithoutCisQuantityUseCase(
                    component.arrivalId,
                    position.plu,
                    quantity,
                    null,
                )
                // Navigation happens only after both use cases return, so a failure in either
                // leaves the user on the current screen.
                component.route(MarkedAlcoholAcceptanceComponent.Route.Back)
            } finally {
                component.hideLoading()
            }
        } finally {
            traceabilityInfoWidgetComponent.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Rethrows when the calling coroutine itself has been cancelled
        if (t is CancellationException) {
            // A CancellationException thrown by the work while the caller is still active is not
            // rethrown. It falls through and is shown like any other error.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        screenComponent.showError(config, throwable)
    }
}
