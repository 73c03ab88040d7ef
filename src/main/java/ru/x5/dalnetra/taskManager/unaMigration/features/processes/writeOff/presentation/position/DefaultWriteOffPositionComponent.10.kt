package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__confirm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__not_scanned_all_stamps_in_current_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_set_will_not_be_added_to_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_position_will_be_cleared
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult

/**
 * Screen component for one write-off document position. onResult reports back to the caller, and
 * after a deletion it carries dataChanged = true.
 */
class DefaultWriteOffPositionComponent(
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit
) :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {

    /**
     * Position currently shown on the screen. While it is null, the ready click does nothing.
     */
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    // Leaves the screen, first asking for confirmation when the position would be dropped from the document.
    private fun handleReadyClick() {
        // Each position type is handled separately. Every branch except manual count applies the
        // same rule: a saved position left at 0f must be deleted, with confirmation, before
        // leaving.
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // Manual count positions never get the removal prompt, even when their quantity is
                // zero.
                navigateWithResult()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // The removal prompt appears only for a position that already has a positionId and
                // whose counted quantity is exactly 0f. For example, positionId set with 0f asks
                // for confirmation. positionId null with 0f, or positionId set with 0.5f, simply
                // navigates back.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    // Cancel only closes the dialog and keeps the user on the screen. Confirm
                    // deletes the saved position by its id.
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            message = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            // The caller is notified only from deletePosition's
                                            // completion callback, so it is told about the change
                                            // after the deletion finishes. hideDialog below runs
                                            // straight away and does not wait for it.
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    dataChanged = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // Either there is no positionId, so nothing saved needs removing, or the
                    // quantity is non-zero.
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // A non-empty currentScannedStamps means a set was started but not finished.
                // Leaving would drop those stamps, so the user must confirm first.
                if (position.currentScannedStamps.isNotEmpty()) {
                    // Confirming clears the partial stamps and pushes the updated position into
                    // state. Only then does it run the same zero-quantity check as a finished set.
                    // Cancelling keeps the stamps and stays on the screen.
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__pay_attention),
                            message = "${getStringBlocking(Res.string.features_write_off__not_scanned_all_stamps_in_current_set)}. ${getStringBlocking(Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)}",
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.clear()
                                        updateState { prevState ->
                                            prevState.update(currentPosition!!)
                                        }

                                        if (position.positionId != null && position.countedQuantity == 0f) {
                                            // This is a second confirmation chained inside the
                                            // first one. After the partial stamps are discarded, a
                                            // saved position with 0f counted still has to be
                                            // removed from the document rather than returned.
                                            showDialog(
                                                BaseScreenComponent.DialogConfig.Empty(
                                                    icon = Icons.EXCLAMATION,
                                                    title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                                    message = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                                    buttons = listOf(
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            text = getStringBlocking(Res.string.features_write_off__cancel),
                                                            onClick = {
                                                                hideDialog()
                                                            },
                                                            false
                                                        ),
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            text = getStringBlocking(Res.string.features_write_off__confirm),
                                                            onClick = {
                                                                deletePosition(position.positionId!!) {
                                                                    // As in the other branches, the result is sent only
                                                                    // once the deletion completes.
                                                                    onResult(
                                                                        WriteOffDocumentPositionScreenResult(
                                                                            dataChanged = true
                                                                        )
                                                                    )
                                                                }
                                                                hideDialog()
                                                            }
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            // The partial set was discarded and the position is
                                            // either not yet saved or still has a non-zero
                                            // quantity. Either way it leaves without deleting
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
                    // No partial set is in progress, so only the zero-quantity rule applies, the
                    // same as for a single alcohol position.
                    if (position.positionId != null && position.countedQuantity == 0f) {
                        // Cancel keeps the screen open. Confirm deletes the saved position.
                        showDialog(
                            BaseScreenComponent.DialogConfig.Empty(
                                icon = Icons.EXCLAMATION,
                                title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                message = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                buttons = listOf(
                                    BaseScreenComponent.DialogConfig.Button(
                                        text = getStringBlocking(Res.string.features_write_off__cancel),
                                        onClick = {
                                            hideDialog()
                                        },
                                        false
                                    ),
                                    BaseScreenComponent.DialogConfig.Button(
                                        text = getStringBlocking(Res.string.features_write_off__confirm),
                                        onClick = {
                                            deletePosition(position.positionId!!) {
                                                // The parent learns about the change only after
                                                // deletePosition calls back.
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        dataChanged = true
                                                    )
                                                )
                                            }
                                            hideDialog()
                                        }
                                    )
                                )
                            )
                        )
                    } else {
                        // A position that is unsaved or has a non-zero quantity is returned
                        // unchanged.
                        navigateWithResult()
                    }
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // Ready-food positions with old marking follow the same zero-quantity rule.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            message = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            // The result is sent from the deletion callback, not
                                            // when the dialog closes.
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    dataChanged = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // Black caviar positions with internal marking follow the same zero-quantity rule.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            message = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            // The result is sent from the deletion callback, not
                                            // when the dialog closes.
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    dataChanged = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // Externally marked positions follow the same zero-quantity rule.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            message = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            // The result is sent from the deletion callback, not
                                            // when the dialog closes.
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    dataChanged = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            // Nothing is loaded yet, so a ready click is ignored instead of navigating with no
            // position.
            null -> {}
        }
    }

}
