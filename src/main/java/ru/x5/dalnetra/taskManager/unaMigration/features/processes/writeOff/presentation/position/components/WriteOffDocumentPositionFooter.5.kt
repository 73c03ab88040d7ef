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
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Alert
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scanner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition

// Block for internal marking black caviar positions: the counted quantity with an edit
// action, an optional scan action and the ready button.
@Composable
internal fun InternalMarkingBlackCaviarPositionBlock(
    data: UiInternalMarkingBlackCaviarPosition,
    onEditClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InnerBox(
            title =
                stringResource(
                    Res.string.features_write_off__for_write_off,
                ),
            subtitle =
                if (data.canBeAddedCis) {
                    stringResource(
                        Res.string.features_write_off__to_scan_datamatrix,
                    )
                } else {
                    null
                },
            counter = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier,
                ) {
                    // A missing counted quantity shows a dash instead of a number. A present one
                    // goes through the shared quantity formatter, so it reads the same as
                    // quantities elsewhere.
                    Text(
                        text =
                            data.countedQuantity?.run { quantityFormatter().format(this) }
                                ?: "—",
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.headlineLarge,
                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                    // The clip comes before clickable so the touch ripple follows the circle
                    // rather than the square bounds. The fixed size also gives the pencil icon a
                    // larger tap target than the icon alone.
                    Box(
                        modifier =
                            Modifier
                                .size(HaloTheme.spacings.m20)
                                .clip(CircleShape)
                                .clickable { onEditClick() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            icon = HaloIcons.X24.Pencil,
                            contentDescription = null,
                            tint = HaloTheme.colors.onSurfaceVariant,
                        )
                    }
                }
            },
            bubble = {
                Icon(
                    icon = HaloIcons.X24.Alert,
                    contentDescription = null,
                )
            },
            modifier =
                Modifier
                    .padding(
                        start = 0.dp,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m4,
                        bottom = HaloTheme.spacings.m6,
                    ),
            bubbleColor = HaloTheme.colors.error,
        )
        LegacyContentDivider()
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button and its spacer share the same flag as the scan hint above, so both
            // appear or disappear together. Keeping the spacer inside the condition leaves no
            // stray gap before the ready button when scanning is unavailable.
            if (data.canBeAddedCis) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(
                        icon = HaloIcons.X24.Scanner,
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            }
            // weight(1F) makes the ready button take all width left in the row. That is the full
            // width when the scan button is absent, and the remainder after it and its spacer
            // otherwise.
            HaloSecondaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1F),
            ) {
                Text(text = stringResource(Res.string.features_write_off__ready))
            }
        }
    }
}
