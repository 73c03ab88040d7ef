/*
 * Drives the clear action for a single shipment position on a screen built on the shared base
 * screen component. The branch depends on the position's subtype. Marked positions get a
 * three-choice dialog that unbinds everything or opens deletion scanning. Other positions get a
 * yes/no dialog whose confirm zeroes the quantity or deletes dependent records. Unbinding runs the
 * use case with shipmentId and positionId under a loading indicator, then reloads the position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__are_you_sure
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__confirm
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__delete_all
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__delete_some
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__this_position_will_be_cleared
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__what_quantity_you_want_to_delete
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
class DefaultShipmentPositionComponent : DefaultBaseScreenComponent<
    ShipmentPositionComponent.Intent,
    ShipmentPositionComponent.State,
    ShipmentPositionComponent.Effect,
    ShipmentPositionComponent.Route,
    >(), ShipmentPositionComponent {

    /**
     * Stays null until a position is assigned; onClearClick does nothing while it is null.
     */
    private var position: ShipmentPosition? = null

    /**
     * Both ids are read inside the unbind coroutine when it runs, so they must hold the current
     * shipment and position before a clear is triggered.
     */
    private var shipmentId: String = ""

    private var positionId: String = ""

    private fun onClearClick() {
        // Copying the mutable property into a local val lets the when branches and the dialog
        // lambdas smart-cast to subtypes and see one stable value.
        val position = position ?: return
        when (position) {
            is ShipmentPosition.AlcoholPosition,
            is ShipmentPosition.AlcoholSetPosition,
            is ShipmentPosition.ExternalMarkingPosition,
                -> launch {
                // Delete all unbinds by type: stamps for the two alcohol kinds, CISes for external
                // marking. Delete some opens scanning with isDeletion = true, and cancel runs an
                // empty action.
                showActionDialog(
                    title = getString(Res.string.features_shipment__what_quantity_you_want_to_delete),
                    buttonText1 = getString(Res.string.features_shipment__delete_all),
                    action1 = {
                        when (position) {
                            is ShipmentPosition.AlcoholPosition -> unbindAllAlcoholStamps()
                            is ShipmentPosition.AlcoholSetPosition -> unbindAllAlcoholStamps()
                            is ShipmentPosition.ExternalMarkingPosition -> unbindAllCises()
                            else -> Unit
                        }
                    },
                    buttonText2 = getString(Res.string.features_shipment__delete_some),
                    action2 = { openMarkingScan(isDeletion = true) },
                    negativeButtonText = getString(Res.string.features_shipment__cancel),
                    action3 = {},
                )
            }

            else -> launch {
                // Both buttons and dismissal close the dialog; only confirm changes data.
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = getString(Res.string.features_shipment__are_you_sure),
                        dialogDescription = getString(Res.string.features_shipment__this_position_will_be_cleared),
                        onDismiss = { hideDialog() },
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__cancel),
                                { hideDialog() },
                                false,
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__confirm),
                                {
                                    // The dialog is closed before the clearing call, so it is
                                    // already gone while that call starts.
                                    hideDialog()
                                    // Positions matching none of the four listed subtypes fall to
                                    // else, so confirming does nothing for them.
                                    when (position) {
                                        // Set position quantity to 0 instead of clear position
                                        is ShipmentPosition.SimplePosition -> updatePositionQuantity(quantity = 0f)
                                        is ShipmentPosition.InternalMarkingPosition -> updatePositionQuantity(quantity = 0f)
                                        is ShipmentPosition.UnmarkedAlcoholPosition -> deleteAllBottlingDates(position)
                                        is ShipmentPosition.VeterinaryRiskPosition -> deleteAllVeterinaryRiskStacks(position)
                                        else -> Unit
                                    }
                                },
                            ),
                        ),
                    ),
                )
            }
        }
    }

    private fun unbindAllAlcoholStamps() {
        launch {
            try {
                // The inner finally hides the loading indicator whether the use case returns or
                // throws. Because fetchPosition sits after that try, it runs only on success.
                try {
                    showLoading()
                    getUnbindAllAlcoholStampUseCase()(
                        shipmentId = shipmentId,
                        shipmentPositionId = positionId,
                    )
                } finally {
                    hideLoading()
                }
                fetchPosition()
            } catch (t: Throwable) {
                // Every failure is logged, including a failure from fetchPosition, and is not
                // rethrown afterwards.
                Logger.e("", t)
                // Propagate cancellation if the coroutine itself has been cancelled
                if (t is CancellationException) {
                    // ensureActive throws only if this coroutine's own job is cancelled, which
                    // ends it. A CancellationException raised while the job is still active is
                    // logged and absorbed like any other error.
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

}
