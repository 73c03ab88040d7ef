/*
 * Reloads pallet violations inside two nested loading indicators and turns any thrown error into a
 * screen error. Each indicator is hidden in its own finally block, so both are cleared on success
 * or failure, and the state reducer runs only after a successful load.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class LaunchWithErrorLoadingViolationClick(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig?,
    private val inlineComponent: DefaultPalletDetailsComponent,
    private val component: DefaultPalletDetailsComponent,
) {

    // Loads the violations with loading indicators shown; any failure is logged and then shown on the screen.
    suspend fun run() {
        val result = try {
            inlineComponent.showLoading()
            try {
                component.showLoading()
                try {
                    component.violationPairs = component.getViolationsUseCase()
                } finally {
                    // The component's own indicator is hidden before the state update, even when
                    // getViolationsUseCase throws.
                    component.hideLoading()
                }
                with(component) { component.updateState(UpdateViolationsWithOriginalData(component)) }
            } finally {
                inlineComponent.hideLoading()
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only if this coroutine was itself cancelled. Any other
            // cancellation falls through and is shown like an ordinary error.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        // The error is shown after the catch, by which time both finally blocks have hidden their
        // indicators.
        result.exceptionOrNull()?.let { screen.showError(showConfig, it) }
    }
}
