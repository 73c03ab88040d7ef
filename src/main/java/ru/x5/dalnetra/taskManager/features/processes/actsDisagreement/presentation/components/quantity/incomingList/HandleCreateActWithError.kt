/*
 * Shows the shipment list for creating a quantity act, fetching it only when state holds none. On
 * a fetch it clears the selected invoice and brackets `getShipmentListUseCase` with loading start
 * and end updates. It then stores the list and posts `ShowQuantity` with it. Errors are logged and
 * shown on screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Suppress("TooGenericExceptionCaught")
internal suspend fun DefaultUnaMigrationIncomingListComponent.handleCreateActWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
) {
    runCatching {
        // Shipments already in state are reused; otherwise they are loaded and stored
        val shipments = state.value.shipment ?: run {
            updateState(ResetStateForCreateAct)
            val shipments = try {
                updateState(WithLoadingStart)
                getShipmentListUseCase.invoke()
            } finally {
                // If the fetch throws, loading still ends but `SetShipmentsState` is skipped, so
                // `shipment` stays null and the next call fetches again.
                updateState(WithLoadingEnd)
            }
            updateState(SetShipmentsState(shipments = shipments))
            shipments
        }

        postEffect(UnaMigrationIncomingListComponent.Effect.ShowQuantity(shipments))
    }.onFailure {
        Logger.e("", it)
        // Only this coroutine's own cancellation is rethrown; any other cancellation falls through
        // to the on-screen error.
        if (it is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, it)
    }
}
