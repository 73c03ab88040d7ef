/*
 * Runs the state change for one layout product behind a loading indicator, and sends any failure
 * to the shared error display with the given config. The indicator is shown before the use case
 * runs and is hidden on both outcomes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct

internal class ChangeProductStateAction(
    private val launchWithError: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultUnaMigrationLayoutComponent,
    private val product: LayoutProduct
) {

    suspend operator fun invoke(){
        val result = try {
            component.showLoading()
            // The inner catch hides the indicator and rethrows, so a failing use case still clears
            // the loading state before the outer catch turns the exception into a failure result.
            try {
                component.changeProductStateUseCase(product)
            } catch (e: Throwable) {
                component.hideLoading()
                throw e
            }
            component.hideLoading()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancelled coroutine must not go on to show the error
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        // On success there is nothing further to do; only a failure reaches showError.
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            launchWithError.showError(showConfig, throwable)
        }
    }

}
