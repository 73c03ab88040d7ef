/*
 * Draws the bottom footer for a tobacco marking position. The top row shows the counted quantity.
 * When the position can still take codes, a red hint under that quantity asks the user to scan. A
 * divider follows, then an action bar with a scan icon button and a wide ready button. Everything
 * shown is read from the details passed in, and both buttons only forward their clicks to the
 * caller's lambdas, so the composable keeps no state of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__counted
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__to_scan_datamatrix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.ic__panel_datamatrix

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.model.UiMarkingPositionDetails

/**
 * Stateless, so the footer changes only when the caller passes new details. Each recomposition
 * re-reads canBeAddedCis and countedQuantity.
 */
@Composable
fun TobaccoPositionFooter(
    details: UiMarkingPositionDetails.Tobacco,
    onReadyClick: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this outer Surface, and the inner layouts start
    // from a fresh Modifier. The shadow elevation sets the footer apart from whatever content sits
    // above it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = HaloTheme.spacings.m6,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween keeps the label column at the start and the quantity at the end. The
            // bottom padding is smaller than the top because the divider follows directly.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m2,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A Row measures its unweighted children first, so the quantity text gets its
                // natural width. This weighted column then takes whatever width is left, which
                // makes long labels wrap rather than push the number off screen.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__counted),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // The scan hint appears only while canBeAddedCis is true. It uses the error
                    // colour to stand out from the neutral label above it.
                    if (details.canBeAddedCis) {
                        Text(
                            text = stringResource(Res.string.features_processes_acts_disagreement__to_scan_datamatrix),
                            color = HaloTheme.colors.error,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
                Text(
                    text = quantityFormatter().format(details.countedQuantity ?: 0.0f),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleLarge,
                )
            }
            LegacyContentDivider()
            // The first positional argument is the bar's content lambda, and the background is set
            // to the surface colour.
            LegacyFooterBar(
                {
                    Row(
                        modifier = Modifier
                            .padding(top = HaloTheme.spacings.m4)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Three m8 spacers give equal gaps at the start, between the buttons and
                        // at the end. The ready button's weight(1f) fills all the width that
                        // remains.
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        HaloIconButton(onClick = onScanClick) {
                            Icon(
                                painter = painterResource(Res.drawable.ic__panel_datamatrix),
                                contentDescription = null,
                            )
                        }
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        HaloPrimaryLargeButton(
                            onClick = onReadyClick,
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(text = "Готово")
                        }
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    }
                },
                backgroundColor = MaterialTheme.colorScheme.surface,
            )
        }
    }
}
