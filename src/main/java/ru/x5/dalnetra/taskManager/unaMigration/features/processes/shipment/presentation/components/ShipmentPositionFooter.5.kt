package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ready
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_alcohol_stamps
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Footer for an alcohol position: remaining planned count, an optional stamp-scan action and a
 * ready action.
 */
@Composable
internal fun AlcoholPositionBlock(
    position: UiShipmentPosition.UiAlcoholPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // remember keeps one formatter across recompositions instead of building a new one each time.
    val formatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InnerBox(
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
            title = stringResource(Res.string.features_shipment__to_be_shipped),
            subtitle = if (position.canBeAddedAlcoholStamp) {
                stringResource(Res.string.features_shipment__to_scan_alcohol_stamps)
            } else {
                // With no stamps to scan, the subtitle is null rather than an empty string.
                null
            },
            trailingContent = {
                Text(formatter.formatAsCount(position.planCountLeft.value))
            },
            leadingContent = {
                Text(AlcoholSymbol)
            },
            backColor = HaloTheme.colors.error
        )

        LegacyContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button and its spacer appear only while canBeAddedAlcoholStamp is true. The
            // same flag picks the subtitle above, so the scan prompt and the button show or hide
            // together.
            if (position.canBeAddedAlcoholStamp) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(HDSIcons.AlcoholBottle20())
                }
                // The spacer sits inside the condition so the row gets no leading gap when there
                // is no icon button.
                Spacer(Modifier.width(HaloTheme.spacings.m8))
            }

            // weight(1f) lets the ready button take all the row width the icon button and spacer
            // leave.
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(Res.string.features_shipment__ready)
                )
            }
        }
    }
}
