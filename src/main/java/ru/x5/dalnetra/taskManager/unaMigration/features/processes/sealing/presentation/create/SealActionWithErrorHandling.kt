/*
 * Runs seal action creation under the component's loading state and turns any failure into a
 * logged error shown on the given screen with the supplied config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import co.touchlab.kermit.Logger

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails

internal class SealActionWithErrorHandling(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultCreateSealComponent,
    private val sealAction: SealActionDetails
) {

    suspend operator fun invoke() {
        try {
            component.withLoading { SealActionCreation(component, sealAction)() }
        } catch (ex: Throwable) {
            // Every throwable is logged first, cancellations included.
            Logger.e("", ex)
            // Rethrows if the surrounding coroutine itself has been cancelled
            if (ex is CancellationException) {
                coroutineContext.ensureActive()
            }
            // Reached for ordinary failures and for a CancellationException while this coroutine
            // is still active, for example one thrown inside the creation itself.
            screen.showError(showConfig, ex)
        }
    }
}
