/*
 * Renders one roll cage as a tappable list card. The card body shows the number and category, an
 * optional days-in-stock line, the load percentage and a tinted status badge. A three-dot icon
 * button is drawn over the top-right corner of the same Box. The badge label and colour come from
 * two private extension functions on RollCageStatus. The card body and the icon button both call
 * the same onClick callback.
 */
package ru.x5.mrm.rollcages.layout.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.UiRollCage

/**
 * The caller's modifier is applied to the inner Column, not the outer Box, so sizing from outside
 * shapes the card body while the icon button still positions itself against the Box.
 */
@Composable
fun RollCageCard(
    rollCage: UiRollCage,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Modifier order matters here: background and bottom border come before clickable, and
        // padding comes last, so the click area and ripple cover the whole card including its
        // padding.
        Column(
            modifier = modifier.background(AppTheme.colors.surface)
                .borderBottom(AppTheme.colors.divider)
                .clickable(onClick = onClick)
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12)
        ) {

            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2)) {
                // The number is passed into the number_prefix template as its format argument.
                Text(
                    text = stringResource(
                        R.string.number_prefix,
                        rollCage.number.getOrDummy()
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium
                )
                // A long category is cut to a single line with an ellipsis so it cannot grow the
                // card's height.
                Text(
                    text = rollCage.category.getOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body2
                )
            }

            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2)) {
                // The days line is emitted only when daysOnStock is non-null; a value of zero
                // still shows. The count is passed twice, once to pick the plural form and once as
                // the format argument.
                rollCage.daysOnStock?.let {
                    val days = pluralStringResource(R.plurals.days_count, it, it)
                    // The lowercased in_stock text is appended after a space, so with a count of 1
                    // the line reads as the singular days phrase followed by that text.
                    val daysStock = stringResource(R.string.in_stock)
                        .lowercase()

                    Text(
                        text = "$days $daysStock",
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }

                // SpaceBetween pins the load percentage to the left edge and the status badge to
                // the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    Text(
                        text = stringResource(R.string.load_percent, rollCage.occupancyRate),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )

                    // The colour is resolved once and reused: at 10% alpha for the badge
                    // background and at full opacity for its text.
                    val color = rollCage.status.resolveColor()
                    Box(
                        modifier = Modifier.clip(AppTheme.shapes.small)
                            .background(color.copy(alpha = 0.1f))
                            .padding(
                                horizontal = AppTheme.dimens.offset.dp4,
                                vertical = AppTheme.dimens.offset.dp2
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = rollCage.status.resolveText(),
                            color = color,
                            style = AppTheme.typography.caption
                        )
                    }
                }
            }
        }
        // The button is declared after the Column, so it is drawn on top of it. It invokes the
        // same onClick as the card body, and its null contentDescription leaves the icon without a
        // spoken label.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp8)
                .size(AppTheme.dimens.size.touchTargetDefault)
                .clip(CircleShape)
                .align(Alignment.TopEnd)
        ) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null
            )
        }
    }
}

/**
 * Exhaustive over all five statuses, so adding an enum value breaks compilation here and in
 * resolveColor until both are updated. ON_STOCK reuses the in_stock string that the days line also
 * uses.
 */
@Composable
private fun RollCageStatus.resolveText(): String = when (this) {
    RollCageStatus.FREE -> stringResource(R.string.empty)
    RollCageStatus.NEW -> stringResource(R.string.new_supply)
    RollCageStatus.IN_PROGRESS -> stringResource(R.string.progress_state)
    RollCageStatus.ON_STOCK -> stringResource(R.string.in_stock)
    RollCageStatus.SCANNED -> stringResource(R.string.scanned)
}

/**
 * Only NEW and IN_PROGRESS get distinct colours; FREE, ON_STOCK and SCANNED share the secondary
 * text colour.
 */
@Composable
private fun RollCageStatus.resolveColor(): Color = when (this) {
    RollCageStatus.NEW -> AppTheme.colors.negative
    RollCageStatus.IN_PROGRESS -> AppTheme.colors.attention
    RollCageStatus.FREE,
    RollCageStatus.ON_STOCK,
    RollCageStatus.SCANNED -> AppTheme.colors.textSecondary
}

@Composable
@Preview
private fun RollCageCardPreview() = AppTheme {
    // The trailing empty lambda is the onClick, so taps do nothing in the preview; status NEW
    // shows the negative-coloured badge.
    RollCageCard(
        rollCage = UiRollCage(
            id = "",
            number = "00000000",
            category = "Категория тары",
            occupancyRate = 100,
            status = RollCageStatus.NEW,
            daysOnStock = 1,
        )
    ) {}
}
