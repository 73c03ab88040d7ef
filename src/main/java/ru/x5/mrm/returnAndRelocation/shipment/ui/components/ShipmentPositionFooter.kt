package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

private const val OPEN_KEYBOARD_DELAY = 500L

/**
 * Picks the footer block from the position's subtype and passes each block only the callbacks it
 * uses. requestFocus reaches only the manual counting block, and onEditClick only the
 * internal-marking block.
 */
@Composable
internal fun ShipmentPositionFooter(
    position: UiShipmentPosition,
    countedQuantity: CountedQuantity?,
    modifier: Modifier = Modifier,
    onInheritQuantityClick: () -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
    requestFocus: Boolean = false,
) {
    // Every block sits on the app-bar colour with a large shadow, so the footer looks raised above
    // the content whichever block is shown.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large,
    ) {
        when (position) {
            is UiShipmentPosition.UiVeterinaryRiskPosition -> {
                // Veterinary-risk positions always use manual entry, whatever the unit or kind of
                // counted quantity.
                ManualCountingPositionBlock(
                    position = position,
                    countedQuantity = countedQuantity?.value,
                    onInheritQuantityClick = onInheritQuantityClick,
                    onQuantityChange = onQuantityChange,
                    onCorrectionClick = onCorrectionClick,
                    onSumClick = onSumClick,
                    requestFocus = requestFocus,
                )
            }

            is UiShipmentPosition.UiSimplePosition -> when {
                // Only a KG position whose counted quantity is Auto gets the auto block; any other
                // unit, a Manual value or a null quantity falls back to manual entry. In the else
                // branch countedQuantity is smart-cast to Auto, so its value is read without a
                // null check.
                position.product.unit != ProductUnit.KG || countedQuantity !is CountedQuantity.Auto -> ManualCountingPositionBlock(
                    position = position,
                    countedQuantity = countedQuantity?.value,
                    onInheritQuantityClick = onInheritQuantityClick,
                    onQuantityChange = onQuantityChange,
                    onCorrectionClick = onCorrectionClick,
                    onSumClick = onSumClick,
                    requestFocus = requestFocus,
                )
                else -> AutoCountingPositionBlock(
                    position = position,
                    countedQuantity = countedQuantity.value,
                    onInheritQuantityClick = onInheritQuantityClick,
                    onReadyClick = onReadyClick,
                    onScanClick = onScanClick,
                )
            }

            is UiShipmentPosition.UiUnmarkedAlcoholPosition,
            is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks -> NonCountingBlock(
                position = position,
                onReadyClick = onReadyClick,
            )

            is UiShipmentPosition.UiExternalMarkingPosition -> {
                ExternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }

            is UiShipmentPosition.UiInternalMarkingPosition -> {
                InternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                    onEditClick = onEditClick,
                )
            }

            is UiShipmentPosition.UiAlcoholPosition -> {
                AlcoholPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }

            is UiShipmentPosition.UiAlcoholSetPosition -> {
                AlcoholSetPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }
        }
    }
}
