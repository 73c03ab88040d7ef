/*
 * Runs the act details fetch inside the component's loading wrapper and turns any failure into a
 * logged error shown through the screen component with the given config. A cancellation coming
 * from the caller's own scope ends the call instead of being shown.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

// Логика обработки сайд-эффектов при ошибочной загрузке данных об акте

internal class FetchDetailsErrorHandler(
    private val screenComponent: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultActsDisagreementDetailsEditComponent,
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            component.withLoading(FetchDetailsLoadingAction(component)::invoke)
        }.onFailure { e ->
            Logger.e("", e)
            // runCatching also catches coroutine cancellation, so ensureActive throws again when
            // the passed scope itself is cancelled; only cancellations not tied to that scope go
            // on to the error display.
            if (e is CancellationException) {
                scope.ensureActive()
            }
            screenComponent.showError(showConfig, e)
        }
    }
}
