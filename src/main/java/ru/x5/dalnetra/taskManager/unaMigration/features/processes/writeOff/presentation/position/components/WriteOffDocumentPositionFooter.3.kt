package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ready
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_alcohol_stamps
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

// Alcohol stamp section of the position footer: counted quantity with optional stamp deletion,
// followed by the scan and ready actions.
@Composable
internal fun AlcoholPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InnerBox(
            title = stringResource(Res.string.features_write_off__for_write_off),
            subtitle = if (data.canBeAddedAlcoholStamp) {
                // Without the add permission the subtitle is null and only the title is shown.
                stringResource(Res.string.features_write_off__to_scan_alcohol_stamps)
            } else {
                null
            },
            color = HaloTheme.colors.error,
            modifier = Modifier.padding(
                start = 0.dp,
                top = HaloTheme.spacings.m6,
                end = if (data.canBeDeletedAlcoholStamp) {
                    // The end inset drops from m8 to m4 while the delete control is shown, and
                    // goes back to m8 when it is hidden.
                    HaloTheme.spacings.m4
                } else {
                    HaloTheme.spacings.m8
                },
                bottom = HaloTheme.spacings.m6
            ),
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = data.countedQuantity?.let {
                            quantityFormatter().format(it)
                        } ?: "—",
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.headlineLarge
                    )

                    // The delete control exists only while stamps can be deleted. Otherwise the
                    // quantity stands alone in the row.
                    if (data.canBeDeletedAlcoholStamp) {
                        Spacer(Modifier.width(HaloTheme.spacings.m4))

                        // The clip comes before clickable, so the press ripple is drawn inside the
                        // circle. The m20 size fixes the tap target around the 24 dp icon.
                        Box(
                            modifier = Modifier
                                .size(HaloTheme.spacings.m20)
                                .clip(CircleShape)
                                .clickable { onAlcoholStampsDeleteClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.closeCircled,
                                contentDescription = null,
                                tint = HaloTheme.colors.onSurfaceVariant
                            )
                        }
                    }
                }
            },
            actions = {},
        )

        LegacyContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Scanning is offered under the same flag that shows the scan hint subtitle, so the
            // hint and the button appear together.
            if (data.canBeAddedAlcoholStamp) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.barcode,
                        contentDescription = null
                    )
                }
                // The spacer sits inside the condition, so no leading gap remains when the scan
                // button is hidden.
                Spacer(Modifier.width(HaloTheme.spacings.m8))
            }

            // weight(1f) gives the Ready button all width the scan button leaves. It fills the
            // whole row when scanning is unavailable.
            HaloSecondaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.features_write_off__ready))
            }
        }
    }
}
