package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

// Screen footer that shows the position block matching the type of the given position.
@Composable
fun WriteOffDocumentPositionScreenFooter(
    data: UiWriteOffDocumentTypedPosition,
    isUserQuantityInput: Boolean,
    onQuantityChange: (Float) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onAlcoholStampsDeleteClick: () -> Unit,
    onCisDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onAddManuallyClick: () -> Unit,
    onSaveClick: () -> Unit,
    onEditClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = HaloTheme.colors.surfaceContainerLowest,
        shadowElevation = HaloTheme.spacings.m4,
    ) {
        // Each branch passes only the callbacks its block uses, so a callback not listed for a
        // type never fires for that type. A type with no branch here leaves the footer empty.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiManualCountPosition -> {
                // Only the manual count block and the external marking block take the quantity
                // input flag and quantity changes. Correction, sum and save are wired only here.
                ManualCountPositionBlock(
                    data,
                    isUserQuantityInput,
                    onQuantityChange,
                    onCorrectionClick,
                    onSumClick,
                    onSaveClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> {
                // Alcohol and alcohol set blocks get the same three callbacks, so stamp deletion
                // behaves the same for both.
                AlcoholPositionBlock(
                    data,
                    onAlcoholStampsDeleteClick,
                    onScanClick,
                    onReadyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                AlcoholSetPositionBlock(
                    data,
                    onAlcoholStampsDeleteClick,
                    onScanClick,
                    onReadyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> {
                // This block gets edit instead of a delete callback.
                InternalMarkingBlackCaviarPositionBlock(
                    data,
                    onEditClick,
                    onScanClick,
                    onReadyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                ReadyFoodMarkingPositionBlock(
                    data,
                    onScanClick,
                    onReadyClick,
                    onAddManuallyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
                // Cancel and add are wired only for external marking.
                ExternalMarkingPositionBlock(
                    data,
                    isUserQuantityInput,
                    onCisDeleteClick,
                    onScanClick,
                    onReadyClick,
                    onQuantityChange,
                    onCancelClick,
                    onAddClick,
                )
            }
        }
    }
}

private const val MAX_INT_NUMBER = 999L
private const val MAX_FLOAT_NUMBER = 999.999
private const val OPEN_KEYBOARD_DELAY = 500L
