/*
 * Draws one delivery entry as a full-width clickable card, built only from the fields of a
 * DCArrivalData, and reports a tap by passing that entry's id to onClick. The card has a top row
 * with the consignment note, an optional alcohol label, an optional shield icon and the delivery
 * date on the right. A second row shows the supplier name and, on the right, the pallet count.
 * When isBlockedByEgais is set, both rows are dimmed to 0.4 alpha and a red warning row is added
 * below them. The four previews cover light and dark themes with and without the block.
 */
package ru.x5.mrm.acceptance.ui.components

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Stateless: every visible element and color is chosen from data on each recomposition, and the
 * card does nothing beyond calling onClick.
 */
@Composable
fun DCArrival(
    modifier: Modifier = Modifier,
    data: DCArrivalData,
    onClick: (id: Long) -> Unit
) {
    // Modifier order matters: background and clickable come before padding, so the surface color
    // and the tap area both cover the padded margin, not just the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface)
            .clickable {
                // Only the id leaves the card, so a caller that needs other fields must look them
                // up by this id.
                onClick(data.id)
            }
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // The alpha applies to the whole row, the date included, so a blocked entry fades
        // uniformly rather than per element.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(
                    if (data.isBlockedByEgais) {
                        // With isBlockedByEgais true, the row draws at 0.4 opacity; otherwise it
                        // draws at 1.
                        SEMI_TRANSPARENT
                    } else {
                        NO_TRANSPARENT
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = data.consignmentNote,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary
            )
            // isNotBlank hides the spacer, icon and label together for an empty or whitespace-only
            // string, as in the first preview, where alcoholType is "".
            if (data.alcoholType.isNotBlank()) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                Icon(
                    icon = AppTheme.icons.x16.alcoholFull,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(AppTheme.dimens.size.iconSmall),
                    tint = AppTheme.colors.info
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = data.alcoholType,
                    color = AppTheme.colors.info,
                    style = AppTheme.typography.caption
                )
            }
            // The confidential marker is an icon with no text, tinted with the positive color.
            if(data.isConfidential) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                Icon(
                    icon = AppTheme.icons.x16.checkShieldFilled,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(AppTheme.dimens.size.iconSmall),
                    tint = AppTheme.colors.positive
                )
            }
            // In a Row, this unweighted fillMaxWidth Box receives only the width left after the
            // preceding children, and CenterEnd pins the date to the card's right edge; long notes
            // or labels shrink that leftover space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = data.deliveryDate,
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
        // Same dimming rule as the first row, so both rows always share one opacity.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(
                    if (data.isBlockedByEgais) {
                        SEMI_TRANSPARENT
                    } else {
                        NO_TRANSPARENT
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // alignByBaseline here and on the inner Row keeps the supplier text level with the
            // pallet group despite the group's top padding.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = data.supplierName,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
            // fillMaxWidth takes the remaining width and Arrangement.End pushes the pallet icon
            // and count to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .alignByBaseline()
                    .padding(top = AppTheme.dimens.offset.dp4),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // isProgress switches the icon and the count below it to the positive color
                // together; otherwise they use the additional colors.
                Icon(
                    icon = AppTheme.icons.x16.pallet,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = AppTheme.dimens.offset.dp4),
                    tint = if (data.isProgress) AppTheme.colors.positive else AppTheme.colors.iconAdditional
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = data.palletsCount.toString(),
                    style = AppTheme.typography.body2,
                    color = if (data.isProgress) AppTheme.colors.positive else AppTheme.colors.textAdditional
                )
            }
        }
        // Sits outside the two dimmed rows, so the warning keeps full opacity while the rows above
        // it fade.
        if (data.isBlockedByEgais) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    icon = AppTheme.icons.x16.crossOctagonOutlined,
                    tint = AppTheme.colors.negative
                )
                Text(
                    modifier = Modifier
                        .padding(start = AppTheme.dimens.offset.dp8)
                        .align(Alignment.CenterVertically),
                    text = stringResource(R.string.egais_is_missing),
                    color = AppTheme.colors.negative,
                    style = AppTheme.typography.body2Medium
                )
            }
        }
    }
}

/**
 * Opacity for the rows of a blocked entry.
 */
private const val SEMI_TRANSPARENT = 0.4f
private const val NO_TRANSPARENT = 1f

/**
 * Light preview of an unblocked entry with an empty alcoholType, which hides the alcohol label,
 * and isConfidential true, which shows the shield.
 */
@Preview
@Composable
private fun DCArrivalPreview() {
    AppTheme(isDarkMode = false) {
        DCArrival(
            data = DCArrivalData(
                id = 12345,
                consignmentNote = "566/686",
                deliveryDate = "26.08.22",
                alcoholType = "",
                isBlockedByEgais = false,
                supplierName = "Поставщик",
                palletsCount = 4,
                isProgress = false,
                isConfidential = true
            ),
            onClick = {}
        )
    }
}

/**
 * Dark preview with an alcohol label and isProgress true, which turns the pallet icon and count to
 * the positive color.
 */
@Preview
@Composable
private fun DCArrivalDarkPreview() {
    AppTheme(isDarkMode = true) {
        DCArrival(
            data = DCArrivalData(
                id = 12345,
                consignmentNote = "566/686",
                deliveryDate = "26.08.2022",
                alcoholType = "Слабоалкогольная",
                isBlockedByEgais = false,
                isConfidential = false,
                supplierName = "Поставщик",
                palletsCount = 2,
                isProgress = true
            ),
            onClick = {},
        )
    }
}

/**
 * Light preview with isBlockedByEgais true: dimmed rows plus the warning row.
 */
@Preview
@Composable
private fun DCArrivalBlockedPreview() {
    AppTheme(isDarkMode = false) {
        DCArrival(
            data = DCArrivalData(
                id = 12345,
                consignmentNote = "566/686",
                deliveryDate = "26.08.2022",
                alcoholType = "Слабоалкогольная",
                isBlockedByEgais = true,
                isConfidential = false,
                supplierName = "Поставщик",
                palletsCount = 2,
                isProgress = true
            ),
            onClick = {},
        )
    }
}

/**
 * Dark-theme counterpart of the blocked preview above, with identical data.
 */
@Preview
@Composable
private fun DCArrivalBlockedDarkPreview() {
    AppTheme(isDarkMode = true) {
        DCArrival(
            data = DCArrivalData(
                id = 12345,
                consignmentNote = "566/686",
                deliveryDate = "26.08.2022",
                alcoholType = "Слабоалкогольная",
                isBlockedByEgais = true,
                isConfidential = false,
                supplierName = "Поставщик",
                palletsCount = 2,
                isProgress = true
            ),
            onClick = {},
        )
    }
}
