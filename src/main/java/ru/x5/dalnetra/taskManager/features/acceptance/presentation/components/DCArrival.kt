/*
 * Renders one arrival as a clickable card in three stacked rows, driven entirely by the fields of
 * DCArrivalData. The first two rows show the consignment note, optional alcohol and
 * confidentiality markers, delivery date, supplier name and pallet count. Both are drawn at
 * reduced alpha when isBlockedByEgais is set. A third row, shown only in that blocked case, adds
 * an error icon and message at full opacity. Tapping anywhere on the card reports the arrival's id
 * through onClick.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__egais_is_missing
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Alcohol2Filled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.pallette
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ShieldCheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.stop
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Alpha values for the first two rows: 1.0f draws them normally, 0.4f dims them to 40% opacity
 * when the arrival is blocked.
 */
private const val NO_TRANSPARENT = 1.0f
private const val SEMI_TRANSPARENT = 0.4f

/**
 * Stateless composable that reads everything from data. The click is not disabled for blocked
 * arrivals, so onClick receives data.id in every state.
 */
@Composable
fun DCArrival(
    modifier: Modifier = Modifier,
    data: DCArrivalData,
    onClick: (Long) -> Unit,
) {
    // clickable comes before padding, so the touch area covers the padded edges of the card as
    // well as its content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable { onClick.invoke(data.id) }
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Dimming is applied per row rather than to the Column, which keeps the blocked message
        // below at full opacity.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = data.consignmentNote,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )

            // isNotBlank hides the icon and label when alcoholType is empty or only whitespace, so
            // no stray spacer or icon is drawn.
            if (data.alcoholType.isNotBlank()) {
                Spacer(Modifier.width(HaloTheme.spacings.m4))
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(HaloTheme.spacings.m8),
                    imageVector = HaloIcons.X16.Alcohol2Filled,
                    tint = HaloTheme.colors.secondary,
                    contentDescription = null,
                )

                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = data.alcoholType,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.secondary,
                )
            }

            // A confidential arrival gets a shield icon after the note, or after the alcohol label
            // when both are present.
            if (data.isConfidential) {
                Spacer(Modifier.width(HaloTheme.spacings.m4))
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(HaloTheme.spacings.m8),
                    imageVector = HaloIcons.X16.ShieldCheckFilled,
                    tint = HaloTheme.colors.ext.color2,
                    contentDescription = null,
                )
            }

            // fillMaxWidth here claims whatever width is left in the row after the preceding
            // items. CenterEnd then pushes the date to the card's right edge whatever the note's
            // length.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    text = data.deliveryDate,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        } // row

        // Same dimming rule as the first row, so both rows fade together when blocked.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // alignByBaseline pairs with the inner Row's alignByBaseline, so the supplier name and
            // the pallet count line up along a shared baseline.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = data.supplierName,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )

            // Takes the remaining width and uses Arrangement.End to right-align the pallet icon
            // and count. The extra top padding nudges them down slightly.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .alignByBaseline()
                    .padding(top = HaloTheme.spacings.m2),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Icon and count share the same tint rule: color2 while isProgress is true,
                // otherwise the muted onSurfaceVariant.
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = HaloTheme.spacings.m2),
                    imageVector = HaloIcons.X16.pallette,
                    contentDescription = null,
                    tint = if (data.isProgress) {
                        HaloTheme.colors.ext.color2
                    } else {
                        HaloTheme.colors.onSurfaceVariant
                    },
                )

                // The count is shown as a plain number with no unit text; for example, 12 renders
                // as "12" next to the pallet icon.
                Text(
                    text = data.palletsCount.toString(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = if (data.isProgress) {
                        HaloTheme.colors.ext.color2
                    } else {
                        HaloTheme.colors.onSurfaceVariant
                    },
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        // This row sits outside the alpha-modified rows, so the error icon and message stay fully
        // opaque against the dimmed content above.
        if (data.isBlockedByEgais) {
            Row {
                Icon(
                    imageVector = HaloIcons.X16.stop,
                    contentDescription = null,
                    tint = HaloTheme.colors.error
                )

                Text(
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m4)
                        .align(Alignment.CenterVertically),
                    text = stringResource(Res.string.features_acceptance__egais_is_missing),
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.error,
                )
            }
        }
    }
}
