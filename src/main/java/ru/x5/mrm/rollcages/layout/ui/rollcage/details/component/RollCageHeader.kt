/*
 * Renders a roll cage's header as a column of short text lines on the surface colour: the
 * category, an optional days-on-stock line and the occupancy rate. A light and dark preview shows
 * it with sample data.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.UiRollCage

@Composable
fun RollCageHeader(
    rollCage: UiRollCage,
    modifier: Modifier = Modifier,
) {
    // Padding is applied to the sides and the bottom only, so the top edge of the header sits
    // flush with whatever is above it.
    Column(modifier = modifier
        .background(AppTheme.colors.surface)
        .padding(horizontal = AppTheme.dimens.offset.side)
        .padding(bottom = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
        horizontalAlignment = Alignment.Start
    ) {
        // The category is limited to one line and truncated with an ellipsis.
        Text(
            text = rollCage.category.getOrDummy(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // When daysOnStock is null this whole line is skipped, leaving only the category and
        // occupancy lines.
        rollCage.daysOnStock?.let {
            val days = it.toInt()
            // The Int value is used both to pick the plural form and as the format argument. For
            // example, 2 picks the form for 2 and inserts 2.
            val daysText = pluralStringResource(
                id = R.plurals.days_count,
                count = days,
                days
            )
            // The stock label is lowercased so it reads as the end of a phrase after the days
            // text.
            val inStock = stringResource(id = R.string.in_stock).lowercase()
            Text(
                text = "$daysText $inStock",
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
        }

        // occupancyRate is passed as the format argument of load_percent, so the preview's 50 is
        // shown through that template.
        Text(
            text = stringResource(id = R.string.load_percent, rollCage.occupancyRate),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary
        )
    }
}

@PreviewLightDark
@Composable
private fun RollCageHeaderPreview() {
    AppTheme {
        RollCageHeader(
            rollCage = UiRollCage(
                id = "1",
                number = "00000001",
                category = "Категория тары",
                occupancyRate = 50,
                status = RollCageStatus.IN_PROGRESS,
                daysOnStock = 2,
            ),
            modifier = Modifier
        )
    }
}
