/*
 * Clears the bottling dates of an unmarked alcohol position in a shipment screen component. It
 * sets the position's quantity to zero, fetches the position again, stores it and pushes it into
 * the screen state, all inside a coroutine that shows a loading indicator. Any failure is logged
 * and shown as an error dialog with one OK button. The shipment and position identifiers must be
 * assigned before the delete runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipmen_requests__errors__source_gk_system
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
class DefaultShipmentPositionComponent :
    DefaultBaseScreenComponent<
        ShipmentPositionComponent.Intent,
        ShipmentPositionComponent.State,
        ShipmentPositionComponent.Effect,
        ShipmentPositionComponent.Route>(),
    ShipmentPositionComponent {

    /**
     * Holds the last fetched copy of the position, which the delete replaces with the refreshed
     * one; reading it before assignment throws.
     */
    private lateinit var position: ShipmentPosition

    internal lateinit var shipmentId: String

    private lateinit var positionId: String

    // Clears all bottling dates by setting the quantity to zero, then reloads the position.
    // Errors are logged and shown in an error dialog.
    private fun deleteAllBottlingDates(position: ShipmentPosition.UnmarkedAlcoholPosition) {
        // An empty date list needs no call, so nothing is launched and no loader appears.
        if (position.bottlingDates.isEmpty()) return

        launch {
            val result = try {
                showLoading()
                // The inner finally hides the loader on both success and failure, before the outer
                // catch turns the error into a result.
                try {
                    // The quantity update must finish before the fetch so the refreshed position
                    // already has no dates.
                    updatePositionQuantityUseCase(shipmentId, positionId, 0F)
                    val updatedPosition = fetchPositionUseCase.invoke(shipmentId, positionId)
                    this@DefaultShipmentPositionComponent.position = updatedPosition
                    stateUpdate(updatedPosition)
                } finally {
                    hideLoading()
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation is caught like any other error; ensureActive rethrows only when
                // this coroutine itself was cancelled, so a cancellation raised elsewhere still
                // ends in a dialog.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure<Unit>(t)
            }

            val error = result.exceptionOrNull() ?: return@launch

            val title = getString(Res.string.features_shipmen_requests__errors__source_gk_system)
            // A null exception message becomes the text "null".
            val message = error.message.toString()
            val onDismiss: () -> Unit = { hideDialog() }
            val okText = getString(Res.string.features_shipment__ok)
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    message = message,
                    onDismissRequest = onDismiss,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(okText, { hideDialog() })
                    ),
                )
            )
        }
    }
}
