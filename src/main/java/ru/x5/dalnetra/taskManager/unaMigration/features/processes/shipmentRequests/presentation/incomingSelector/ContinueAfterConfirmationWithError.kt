/*
 * Shows a loader, loads the product's photo and routes to its position, then hides the loader
 * whether that succeeds or fails. Failures are logged and shown on the screen with the given
 * config, unless the calling coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct

internal suspend fun CoroutineScope.continueAfterConfirmationWithError(
    component: DefaultShipmentIncomingSelectorComponent,
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    product: ShipmentRequestProduct,
) {
    // runCatching also catches CancellationException, so the failure handler checks for it.
    runCatching {
        try {
            component.showLoading()
            component.loadPhotoAndRouteToPosition(product)
        } finally {
            component.hideLoading()
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        // ensureActive rethrows only if this coroutine is cancelled; a cancellation arising
        // elsewhere falls through and is shown as an error.
        if (throwable is CancellationException) kotlin.coroutines.coroutineContext.ensureActive()
        screen.showError(showConfig, throwable)
    }
}
