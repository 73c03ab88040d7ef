/*
 * Renders the footer of an alcohol-set shipment position: a progress box built from the position's
 * scanned and total stamp counts, then a divider and an action row. The canBeAddedAlcoholStamp
 * flag decides both whether the subtitle prompt is built and whether the scan button appears.
 * Clicks are only forwarded to the caller's callbacks, so the counts can only change through state
 * updated outside this composable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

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
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__alcohol_sets_to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ready
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_alcohol_stamps_from_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.ic_scan
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Alcohol-set position: an inner box with the scan progress, a divider and a row
// with the scan action (only while stamps can still be added) and the ready action.
@Composable
private fun AlcoholSetPositionBlock(
    position: UiShipmentPosition.UiAlcoholSetPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // Remembered so one formatter instance survives recompositions instead of being recreated on
    // each one.
    val formatter = remember { quantityFormatter() }
    Column(modifier = Modifier.fillMaxWidth()) {
        InnerBox(
            stringResource(Res.string.features_shipment__alcohol_sets_to_be_shipped),
            if (position.canBeAddedAlcoholStamp) {
                stringResource(Res.string.features_shipment__to_scan_alcohol_stamps_from_set) +
                    " (" + position.currentScannedStampsSize.toStringOrDummy() + "/" +
                    position.sizeOfAlcoholSet.toStringOrDummy() + ")"
            } else {
                null
            },
            {
                Text(
                    text = formatter.formatString {
                        number(position.currentScannedStampsSize) decimals 0
                        unit = text("/")
                        number(position.sizeOfAlcoholSet) decimals 0
                    },
                    style = HaloTheme.typography.h5,
                    color = HaloTheme.colors.textPrimary
                )
            },
            {},
            Modifier.padding(
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
            ),
            HaloTheme.colors.error,
        )
        LegacyContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            // The scan button and its trailing spacer share one condition, so the spacer is never
            // left as a gap without the button next to it.
            if (position.canBeAddedAlcoholStamp) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_scan),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            }
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.features_shipment__ready))
            }
        }
    }
}
