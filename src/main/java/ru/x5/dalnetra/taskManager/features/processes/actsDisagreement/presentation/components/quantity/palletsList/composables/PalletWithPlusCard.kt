/*
 * Draws one pallet entry for a list: a surface-coloured block holding a row, then a divider below
 * it. At the start of the row, an optional check icon and a two-line text block (pallet number,
 * plural count of positions) overlap. At the end of the row sits a plus button that passes the
 * pallet id back to the caller. The text offset and the divider indent come from the two private
 * Dp values at the bottom of the file.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_prefix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__positions_count

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.shieldCheckStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PalletWithPlus(
    id: Long,
    isChecked: Boolean,
    palletNumber: String,
    positionsCount: Int,
    modifier: Modifier = Modifier,
    onClick: (id: Long) -> Unit,
) {
    // The caller's modifier is chained after background and padding, so it applies inside the
    // padded surface and cannot remove them.
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m4)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks the icon and the text column, both at CenterStart. Because the text
            // always starts 56dp in, checked and unchecked rows keep their text in the same place.
            Box(contentAlignment = Alignment.CenterStart) {
                // The icon has a null content description, so it is decorative only. When
                // isChecked is false, nothing takes its place.
                if (isChecked) {
                    Icon(
                        imageVector = HaloIcons.X24.shieldCheckStroke,
                        null,
                        tint = HaloTheme.colors.tertiary
                    )
                }
                Column(
                    modifier = Modifier.padding(
                        start = TopbarHeight,
                        top = HaloTheme.spacings.m6,
                        bottom = HaloTheme.spacings.m6
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        text = stringResource(
                            Res.string.features_processes_acts_disagreement__number_prefix,
                            palletNumber,
                        ),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // positionsCount is passed twice: first to pick the plural form, then as the
                    // format argument. For example, 3 selects the form for three and inserts the
                    // number 3.
                    Text(
                        text = pluralStringResource(
                            Res.plurals.features_processes_acts_disagreement__positions_count,
                            positionsCount,
                            positionsCount,
                        ),
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            }
            // Only this button reacts to taps. The rest of the row has no click handler here.
            IconButton(
                onClick = { onClick(id) }
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    null,
                    tint = HaloTheme.colors.outline
                )
            }
        }

    }
    // The divider is emitted after the Column, not inside it, so it falls outside the surface
    // background, the padding and the caller's modifier.
    LegacyContentDivider(startIndent = TopbarTitle)
}

/**
 * Start padding of the text block, which leaves room for the check icon.
 */
private val TopbarHeight: Dp = 56.dp
/**
 * Start indent of the divider under each entry.
 */
private val TopbarTitle: Dp = 72.dp
