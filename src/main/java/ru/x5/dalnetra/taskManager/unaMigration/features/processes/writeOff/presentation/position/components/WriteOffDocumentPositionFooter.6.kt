package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_product_added
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

// Block for ready-food marking positions: the product-added header with the counted quantity,
// and the scan, ready and add-manually actions.
@Composable
internal fun ReadyFoodMarkingPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onAddManuallyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        InnerBox(
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m2,
                    end = HaloTheme.spacings.m8,
                ),
            title = stringResource(Res.string.features_write_off__write_off_product_added),
            subtitle = if (data.canBeAddedCis) {
                // This hint is shown only when CIS can be added; otherwise the subtitle is null.
                stringResource(Res.string.features_write_off__to_scan_datamatrix)
            } else {
                null
            },
            footer = {},
            errorColor = HaloTheme.colors.error,
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null countedQuantity shows a dash instead of a number, and the formatter
                    // is only called for a non-null value.
                    Text(
                        text = data.countedQuantity
                            ?.let { quantityFormatter().format(it) }
                            ?: "—",
                        style = HaloTheme.typography.headlineLarge,
                        color = HaloTheme.colors.onSurface,
                    )
                }
            },
        )

        if (data.canBeAddedExpirationDate) {
            // Shown only when canBeAddedExpirationDate is set; pressing it calls
            // onAddManuallyClick.
            HaloPrimaryLargeButton(
                onClick = onAddManuallyClick,
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m4,
                        bottom = HaloTheme.spacings.m2,
                    ),
                content = {
                    Text(
                        text = "Указать срок годности",
                        style = HaloTheme.typography.actionLarge,
                    )
                },
            )
        }

        // The divider is always drawn, separating the header and optional button from the action
        // row.
        LegacyContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // The same canBeAddedCis flag gates both the datamatrix hint and this scan button, so
            // the hint never appears without a way to scan.
            if (data.canBeAddedCis) {
                HaloIconButton(
                    modifier = Modifier,
                    onClick = { onScanClick() },
                    content = {}
                )

                // The spacer sits inside the condition so that, without the scan button, the
                // continue button starts right at the row padding with no leading gap.
                Spacer(Modifier.width(HaloTheme.spacings.m8))
            }

            // weight(1f) makes the continue button take all remaining width, whether the scan
            // button is there or not.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = { onReadyClick() },
                content = {
                    Text(
                        text = "Продолжить",
                        style = HaloTheme.typography.actionLarge,
                    )
                },
            )
        }
    }
}
