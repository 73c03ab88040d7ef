package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

private const val MAX_INT_NUMBER = 999L
private const val OPEN_KEYBOARD_DELAY = 500L

// Footer composable, which picks the block to show for each kind of position.
@Deprecated(
    "",
)
/**
 * requestFocus, onQuantityChange, onCorrectionClick and onSumClick only reach the manual counting
 * block. onEditClick only reaches the internal marking block. Other position kinds ignore these
 * arguments.
 */
@Composable
fun ShipmentPositionFooter(
    position: UiShipmentPosition,
    countedQuantity: CountedQuantity?,
    modifier: Modifier = Modifier,
    onInheritQuantityClick: () -> Unit,
    onQuantityChange: (Float) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
    requestFocus: Boolean = false,
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.onPrimary,
        shadowElevation = HaloTheme.spacings.m4,
    ) {
        when (position) {
            is UiShipmentPosition.UiVeterinaryRiskPosition -> {
                // Veterinary-risk positions always use manual entry, whatever their unit or
                // quantity kind. A null countedQuantity reaches the block as null.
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
            is UiShipmentPosition.UiSimplePosition -> {
                // Auto counting applies only to simple positions sold by KG whose quantity is
                // CountedQuantity.Auto. A KG position with a manual or null quantity, and any
                // non-KG position, falls through to manual entry.
                if (position.product.unit == ProductUnit.KG && countedQuantity is CountedQuantity.Auto) {
                    AutoCountingPositionBlock(
                        position = position,
                        countedQuantity = countedQuantity.value,
                        onInheritQuantityClick = onInheritQuantityClick,
                        onReadyClick = onReadyClick,
                        onScanClick = onScanClick,
                    )
                } else {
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
            }
            is UiShipmentPosition.UiUnmarkedAlcoholPosition,
            is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks,
            -> {
                // These two kinds share a block that offers only the ready action, with no
                // quantity entry or scanning.
                NonCountingBlock(position = position, onReadyClick = onReadyClick)
            }
            is UiShipmentPosition.UiExternalMarkingPosition -> {
                ExternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }
            is UiShipmentPosition.UiInternalMarkingPosition -> {
                // Internal marking is the only kind that gets an edit action besides scan and
                // ready.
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
