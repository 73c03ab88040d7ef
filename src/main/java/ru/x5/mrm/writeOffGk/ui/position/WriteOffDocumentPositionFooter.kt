package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

private const val OPEN_KEYBOARD_DELAY = 500L

/**
 * Footer for a write-off document position. Each block gets only the callbacks its position type
 * uses, so onCorrectionClick and onSumClick can fire only for manual-count positions, onEditClick
 * only for black-caviar ones, and onCancelClick and onAddClick only for external-marking ones.
 * onQuantityChange is shared by the manual-count and external-marking blocks, so its handler must
 * serve both.
 */
@Composable
fun WriteOffDocumentPositionScreenFooter(
    data: UiWriteOffDocumentTypedPosition,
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
    // The caller's modifier comes first in the chain and fillMaxWidth is appended after it. The
    // app-bar colour and large shadow elevation set the footer apart from the content above.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large
    ) {
        // Each position type gets its own footer block with the matching actions.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiManualCountPosition -> ManualCountPositionBlock(
                position = data,
                onQuantityChange = onQuantityChange,
                onCorrectionClick = onCorrectionClick,
                onSumClick = onSumClick,
                onSaveClick = onSaveClick,
            )

            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> AlcoholPositionBlock(
                position = data,
                onAlcoholStampsDeleteClick = onAlcoholStampsDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> AlcoholSetPositionBlock(
                position = data,
                onAlcoholStampsDeleteClick = onAlcoholStampsDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> InternalMarkingBlackCaviarPositionBlock(
                position = data,
                onEditClick = onEditClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> ReadyFoodMarkingPositionBlock(
                position = data,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
                onAddManuallyClick = onAddManuallyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> ExternalMarkingPositionBlock(
                position = data,
                onCisDeleteClick = onCisDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
                onQuantityChange = onQuantityChange,
                onCancelClick = onCancelClick,
                onAddClick = onAddClick,
            )
        }
    }
}
