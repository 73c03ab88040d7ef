/*
 * Draws the shipment block for one internally marked position: the quantity still to be shipped,
 * with a text button for choosing marks, then a divider and an action row with a scan icon button
 * and a wide ready button. It keeps no state of its own. Every tap goes straight to one of the
 * three callbacks, so the caller decides what scanning, editing and confirming do.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ready
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__select_marks
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_datamatrix
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.ic_scan
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTextButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

@Composable
private fun InternalMarkingPositionBlock(
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // remember builds the formatter once and reuses it across recompositions, rather than creating
    // a new one each time the position changes or the block is redrawn.
    val quantityFormatter = remember { quantityFormatter() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The upper panel shows the to-be-shipped title with the scan-datamatrix subtitle and is
        // tinted with the theme's error colour. Its top and bottom padding (m6) are larger than
        // its end padding (m4).
        InnerBox(
            title = stringResource(Res.string.features_shipment__to_be_shipped),
            subtitle = stringResource(Res.string.features_shipment__to_scan_datamatrix),
            content = {
                Row {
                    // The quantity text comes from formatWithUnit, which joins the position's
                    // quantity with its unit, and the position's category is passed as the
                    // measure.
                    QuantityTextBox(
                        quantity = quantityFormatter.formatWithUnit(position.quantity, position.unit),
                        measure = position.category,
                        modifier = Modifier.padding(end = HaloTheme.spacings.m4),
                    )
                    // A weighted spacer takes all the width left in the row, so the select-marks
                    // button sits at the right edge however long the quantity text is.
                    Spacer(Modifier.weight(1f))
                    // Choosing marks is wired to onEditClick; this button has no callback of its
                    // own.
                    HaloTextButton(
                        modifier = Modifier,
                        title = stringResource(Res.string.features_shipment__select_marks),
                        onClick = onEditClick,
                        style = HaloTheme.haloTextStyles.textSm,
                    )
                }
            },
            {},
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m4,
            ),
            color = HaloTheme.colors.error,
        )
        // The divider separates the quantity panel from the action row below it.
        LegacyContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon has a null contentDescription, so screen readers get no label from the icon
            // itself.
            HaloIconButton(
                onClick = { onScanClick() },
                modifier = Modifier,
            ) {
                Icon(painter = painterResource(Res.drawable.ic_scan), contentDescription = null)
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // With weight(1f), the ready button fills whatever width is left after the scan button
            // and the m8 spacer.
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.features_shipment__ready))
            }
        }
    }
}
