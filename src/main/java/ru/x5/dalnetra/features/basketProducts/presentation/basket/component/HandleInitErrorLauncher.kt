/*
 * Loads the basket's products once. If that throws, it logs the failure and shows it on the screen
 * using the given error config.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class HandleInitErrorLauncher(
    private val screenComponent: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val basketComponent: DefaultBasketComponent
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            basketComponent.fetchBasketProducts()
        } catch (cause: Throwable) {
            Logger.e("", cause)
            // This rethrows only when this scope has itself been cancelled. A cancellation coming
            // from elsewhere while the scope is still active falls through and is shown like any
            // other error.
            if (cause is CancellationException) scope.ensureActive()
            screenComponent.showError(showConfig, cause)
        }
    }
}
