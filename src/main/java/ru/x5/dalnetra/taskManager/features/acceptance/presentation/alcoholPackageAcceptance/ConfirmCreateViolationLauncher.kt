/*
 * Runs the confirm step that creates a package violation. While loading is shown, it calls the
 * component's use case with its arrival, item and box ids, then goes back. Any failure is logged
 * and shown as a screen error, except after cancellation.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import java.util.concurrent.CancellationException

import co.touchlab.kermit.Logger

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class ConfirmCreateViolationLauncher(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultAlcoholPackageAcceptanceComponent
) {

    suspend operator fun invoke() {
        runCatching {
            try {
                component.showLoading()

                // Nested loading scope around the violation creation itself
                try {
                    // Each showLoading is paired with a hideLoading in a finally block, so loading
                    // is hidden on both success and failure.
                    component.showLoading()

                    component.createAlcoholPackageViolationUseCase(
                        component.arrivalId,
                        component.itemId,
                        component.boxId
                    )

                    // Reached only when the use case returns without throwing.
                    component.handleBackEvent()
                } finally {
                    component.hideLoading()
                }
            } finally {
                component.hideLoading()
            }
        }
            .onFailure { error ->
                Logger.e("", error)

                if (error is CancellationException) {
                    // runCatching also catches cancellation. ensureActive rethrows it when this
                    // coroutine is cancelled, so no error is shown in that case.
                    currentCoroutineContext().ensureActive()
                }

                screen.showError(showConfig, error)
            }
    }
}
