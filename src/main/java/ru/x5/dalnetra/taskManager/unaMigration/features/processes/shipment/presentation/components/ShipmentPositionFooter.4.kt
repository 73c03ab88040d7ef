package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_datamatrix
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Footer block for a position with external marking: the quantity to be shipped,
// a scan button and a ready button.
@Composable
internal fun ExternalMarkingPositionBlock(
    position: UiShipmentPosition.UiExternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // remember keeps one formatter across recompositions instead of building a new one every time
    // the quantity text redraws.
    val quantityFormatter = remember { quantityFormatter() }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Summary of the quantity still to ship, drawn in the theme's error color; its padding
        // sets no start inset.
        InnerBox(
            title = stringResource(Res.string.features_shipment__to_be_shipped),
            subtitle = stringResource(Res.string.features_shipment__to_scan_datamatrix),
            content = {
                Text(
                    text = quantityFormatter.format(position.quantity),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.headlineLarge,
                )
            },
            icon = {},
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
            color = HaloTheme.colors.error,
        )
        LegacyContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button keeps its own size; it does not take a weight.
            HaloIconButton(
                modifier = Modifier,
                onClick = { onScanClick() },
            ) {
            }
            // This gap matches the row's m8 padding, so the spacing between the buttons equals the
            // spacing at the edges.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // weight(1f) gives the ready button all the row width left after the icon button and
            // the m8 spacer, so only it stretches on wider screens.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = { onReadyClick() },
            ) {
            }
        }
    }
}
