/*
 * Loads the document's receipt positions while a loader is shown, stores them on the component and
 * rebuilds the screen through LoadPositionsDataReducer. The first load is also kept as
 * originalPositions. On failure the error is logged and shown, and the state becomes Error.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class LoadPositionsWithErrorLoading(
    private val runWithError: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultInnerMarkingPositionComponent
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            try {
                component.showLoading()
                val data = component.loadReceiptPositionsUseCase(component.documentNumber)
                // The first loaded list is kept as the original snapshot
                if (component.originalPositions == null) {
                    component.originalPositions = data
                    component.currentPositions = component.originalPositions!!.map { it.copy() }
                }
                component.currentPositions = data
                with(component) { updateState(LoadPositionsDataReducer(component)) }
            } finally {
                // Runs before onFailure, so the loader is hidden whether the load succeeded or
                // threw.
                component.hideLoading()
            }
        }.onFailure { throwable ->
            Logger.e(throwable = throwable) { "" }
            // runCatching also catches cancellation; ensureActive rethrows it when the scope is
            // cancelled, so a cancelled load shows no error and sets no Error state.
            if (throwable is CancellationException) scope.coroutineContext.ensureActive()

            showError(runWithError, showConfig, throwable)
            with(component) { updateState(LoadPositionsErrorReducer) }
        }
    }
}
