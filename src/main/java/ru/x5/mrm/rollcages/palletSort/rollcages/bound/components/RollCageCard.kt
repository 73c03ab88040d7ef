/*
 * Renders one bound roll cage as a tappable card that shows its prefixed number, its category and,
 * when present, a one-line subcategory summary, with a chevron button pinned to the top-right
 * corner. The card body and the chevron both call the same onClick, so either one triggers the
 * caller's action. The caller's modifier is applied to the inner column, not to the outer box that
 * also holds the chevron.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.UiBoundRollCage

@Composable
fun RollCageCard(
    rollCage: UiBoundRollCage,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
	Box {
		// Padding comes last in the chain, so the background, bottom divider and click area all
		// cover the padded region, not just the text.
		Column(
			verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
            modifier = modifier
                .background(AppTheme.colors.surface)
                .borderBottom(AppTheme.colors.divider)
                .clickable(onClick = onClick)
                .padding(AppTheme.dimens.offset.side),
		) {
			Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2)) {
				// The number is inserted into the number_prefix string resource instead of being
				// shown on its own.
				Text(
					text = stringResource(id = R.string.number_prefix, rollCage.number.getOrDummy()),
					style = AppTheme.typography.body1Medium,
					color = AppTheme.colors.textPrimary,
				)
				Text(
					text = rollCage.category.getOrDummy(),
					style = AppTheme.typography.body2,
					color = AppTheme.colors.textPrimary,
				)
			}
			// When subCategories is null, the third line is left out entirely; otherwise long text
			// is cut to one line with an ellipsis.
			rollCage.subCategories?.let {
				Text(
					text = it,
					style = AppTheme.typography.body2,
					color = AppTheme.colors.textSecondary,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
				)
			}
		}
        // The button is declared after the column, so it is drawn over it at the top-end corner.
        // It has its own circular, touch-target-sized click area.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp8)
                .size(AppTheme.dimens.size.touchTargetDefault)
                .clip(CircleShape)
                .align(Alignment.TopEnd)
        ) {
            Icon(icon = AppTheme.icons.x24.chevronRight, tint = AppTheme.colors.iconAdditional)
		}
	}
}

@Preview
@Composable
private fun RollCageCardPreview() {
    AppTheme {
    }
}
