/*
 * Saves the entered actual quantity for one PLU while both components show loading, then refreshes
 * the component and decides what comes next from the returned position actions. An empty action
 * list routes back, and ENTER_PRODUCTION_DATE opens the production date entry. Any failure is
 * logged and then shown on the screen through showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDateTime

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction

internal class SaveActualQuantityWithLoading(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultMarkedAlcoholAcceptanceComponent,
    private val component: DefaultMarkedAlcoholAcceptanceComponent,
    private val actualQuantity: Float?,
    private val plu: String,
    private val internalActualQuantity: Ref.ObjectRef<Float?>,
) {
    suspend fun execute() {
        val result = try {
            // Both loading indicators are hidden again whatever happens inside
            try {
                inlineComponent.showLoading()
                try {
                    component.showLoading()

                    // When actualQuantity is null nothing is saved, but info is still refreshed
                    // and the previous action list still drives navigation.
                    actualQuantity?.let {
                        component.markedAlcoholPositionActions = component.saveActualQuantityUseCase(
                            component.arrivalId,
                            plu,
                            actualQuantity.toLong(),
                            component.productionDate ?: LocalDateTime.now()
                        )

                        // The shared reference is cleared only after the use case returns, so it
                        // keeps its value if saving throws.
                        internalActualQuantity.element = null
                    }

                    component.updateInfo()

                    if (component.markedAlcoholPositionActions.isEmpty()) {
                        component.route(MarkedAlcoholAcceptanceComponent.Route.Back)
                    } else {
                        if (component.markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE)) {
                            component.showEnterProductionDate()
                        }
                    }
                } finally {
                    component.hideLoading()
                }
            } finally {
                inlineComponent.hideLoading()
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                // If this coroutine was cancelled, ensureActive rethrows so cancellation
                // propagates; otherwise the exception is shown like any other error.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }

        // Both finally blocks have already hidden the loading indicators by the time the error is
        // shown.
        result.exceptionOrNull()?.let {
            screen.showError(showConfig, it)
        }
    }
}
