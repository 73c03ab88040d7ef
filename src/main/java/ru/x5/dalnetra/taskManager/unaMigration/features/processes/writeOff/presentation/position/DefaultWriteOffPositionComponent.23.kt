package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__confirm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__not_scanned_all_stamps_in_current_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_set_will_not_be_added_to_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_position_will_be_cleared
import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult

/**
 * Screen component for one write-off document position. It reports back to its caller only through
 * onResult, with deleted = true after a confirmed delete and otherwise through navigateWithResult.
 */
class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    initialState = WriteOffPositionComponent.State(),
    componentContext = componentContext,
), WriteOffPositionComponent {

    /**
     * The position the back-click rules are checked against. While it is null, a back click does
     * nothing.
     */
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    // Before leaving the screen, asks for confirmation when a saved position has zero quantity
    // or when an alcohol set still has scanned stamps that were not completed.
    private fun handleBackClick() {
        // Copied into a local val so each branch below can smart-cast it, which a mutable property
        // does not allow.
        val position = currentPosition
        when (position) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // Manual-count positions never prompt on back, even with a zero quantity.
                navigateWithResult()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // Only a saved position, one with a positionId, gets the delete prompt. An unsaved
                // position with zero quantity just leaves. The check is an exact match, so 0.001
                // does not count as zero.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    // Cancel only hides the dialog and keeps the user on the screen. Confirm
                    // starts the delete and hides the dialog straight away.
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            text = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__cancel),
                                    action = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__confirm),
                                    action = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                // Sent from deletePosition's completion lambda, so
                                                // the caller learns of the deletion only once that
                                                // lambda runs, not when Confirm is pressed.
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        deleted = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // Either a non-zero quantity or a position that was never saved, so there is
                    // nothing to delete.
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // Stamps scanned for a set that was not finished. Leaving drops them, so the user
                // is asked first.
                if (position.currentScannedStamps.isNotEmpty()) {
                    // Two messages joined into one sentence pair, for example "A" and "B" become
                    // "A. B".
                    val message =
                        getStringBlocking(Res.string.features_write_off__not_scanned_all_stamps_in_current_set) +
                                ". " +
                                getStringBlocking(Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)

                    // Cancel keeps the pending stamps and the screen. Confirm discards them and
                    // then applies the same zero-quantity rule as a position with no pending
                    // stamps.
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__pay_attention),
                            text = message,
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__cancel),
                                    action = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__confirm),
                                    action = {
                                        (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition)
                                            .currentScannedStamps.clear()
                                        updateState {
                                            // clear() changes the stamp list in place, so the
                                            // state is pushed again for the screen to show the
                                            // emptied set.
                                            it.update(
                                                currentPosition!!
                                            )
                                        }
                                        if (position.positionId != null && position.countedQuantity == 0f) {
                                            // Discarding the stamps does not save the position. A
                                            // saved position whose counted quantity is still zero
                                            // gets the same delete prompt as below.
                                            showDialog(
                                                BaseScreenComponent.DialogConfig.Empty(
                                                    icon = Icons.EXCLAMATION,
                                                    title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                                    text = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                                    buttons = listOf(
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            title = getStringBlocking(Res.string.features_write_off__cancel),
                                                            action = { hideDialog() },
                                                            false
                                                        ),
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            title = getStringBlocking(Res.string.features_write_off__confirm),
                                                            action = {
                                                                position.positionId!!.let { positionId ->
                                                                    deletePosition(
                                                                        positionId = positionId
                                                                    ) {
                                                                        // As in the other branches, the deleted result is
                                                                        // reported from the delete completion, not from the
                                                                        // button press.
                                                                        onResult(
                                                                            WriteOffDocumentPositionScreenResult(
                                                                                deleted = true
                                                                            )
                                                                        )
                                                                    }
                                                                }
                                                                hideDialog()
                                                            }
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            // The position is either unsaved or has a non-zero
                                            // quantity, so the user leaves without deleting
                                            // anything.
                                            navigateWithResult()
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // With no pending stamps, the set follows the same rule as the other marked
                    // positions: a saved position with zero quantity must be deleted before
                    // leaving.
                    if (position.positionId != null && position.countedQuantity == 0f) {
                        showDialog(
                            BaseScreenComponent.DialogConfig.Empty(
                                icon = Icons.EXCLAMATION,
                                title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                text = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                buttons = listOf(
                                    BaseScreenComponent.DialogConfig.Button(
                                        title = getStringBlocking(Res.string.features_write_off__cancel),
                                        action = { hideDialog() },
                                        false
                                    ),
                                    BaseScreenComponent.DialogConfig.Button(
                                        title = getStringBlocking(Res.string.features_write_off__confirm),
                                        action = {
                                            position.positionId!!.let { positionId ->
                                                deletePosition(
                                                    positionId = positionId
                                                ) {
                                                    // Reported only from deletePosition's completion
                                                    // lambda.
                                                    onResult(
                                                        WriteOffDocumentPositionScreenResult(
                                                            deleted = true
                                                        )
                                                    )
                                                }
                                            }
                                            hideDialog()
                                        }
                                    )
                                )
                            )
                        )
                    } else {
                        // Non-zero quantity or unsaved position, so no prompt is needed.
                        navigateWithResult()
                    }
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // Same rule as alcohol: a saved position cannot stay in the document with zero
                // quantity. Confirming deletes it, and cancelling stays on the screen.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            text = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__cancel),
                                    action = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__confirm),
                                    action = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                // Reported only from deletePosition's completion
                                                // lambda.
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        deleted = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // Non-zero quantity or unsaved position, so no prompt is needed.
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // Same zero-quantity rule, applied to a saved position only.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            text = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__cancel),
                                    action = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__confirm),
                                    action = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                // Reported only from deletePosition's completion
                                                // lambda.
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        deleted = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // Non-zero quantity or unsaved position, so no prompt is needed.
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // Same zero-quantity rule, applied to a saved position only.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            text = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__cancel),
                                    action = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    title = getStringBlocking(Res.string.features_write_off__confirm),
                                    action = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                // Reported only from deletePosition's completion
                                                // lambda.
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        deleted = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // Non-zero quantity or unsaved position, so no prompt is needed.
                    navigateWithResult()
                }
            }

            // No position is loaded yet, so the back click is ignored. No dialog is shown and no
            // result is sent.
            null -> {
            }
        }
    }

}
