/*
 * Adds a product to the layout while a loading indicator is shown, and turns any thrown failure
 * into an error on the given screen. A ScannedProductAction.ShowError result counts as success and
 * is shown as a message dialog. Other failures are logged and then passed to screen.showError with
 * showConfig.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.ScannedProductAction
import java.util.concurrent.CancellationException

@Suppress("VariableNaming")
internal suspend fun DefaultUnaMigrationLayoutComponent.addProductAfterConfirmationWithErrorLoading(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    product: UnaMigrationLayoutGkProduct,
) {
    runCatching {
        showLoading()
        // The finally block hides the loading indicator whether addProduct or the dialog returns
        // or throws, so it cannot stay on screen.
        try {
            val productAction = addProduct(product)
            if (productAction is ScannedProductAction.ShowError) {
                showMessageDialog(productAction.message)
            }
        } finally {
            hideLoading()
        }
    }
        .onFailure {
            Logger.e("", it)
            // A cancelled coroutine must not swallow its cancellation
            if (it is CancellationException) {
                // runCatching also catches cancellation, so this rethrows it if the job is
                // cancelled. A CancellationException thrown while the job is still active falls
                // through and is shown as an error.
                currentCoroutineContext().ensureActive()
            }
        }
        .exceptionOrNull()
        ?.let { screen.showError(showConfig, it) }
}
