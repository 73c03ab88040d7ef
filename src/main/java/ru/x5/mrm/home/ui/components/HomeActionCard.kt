/*
 * Renders one action row from UiHomeActionCardData. The row holds a tinted leading icon, a column
 * with the name and an optional description, an attention badge when flagged, and a trailing
 * chevron. Everything is vertically centered. All spacing, colors and typography come from
 * AppTheme, so the card must be composed inside it, as the preview does.
 */
package ru.x5.mrm.home.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.badge.AppBadge

@Composable
fun HomeActionCard(data: UiHomeActionCardData, modifier: Modifier = Modifier) {
    // The row is forced to full width first, and the caller's modifier is chained after it, so
    // extra padding or click handling from the caller applies on top of full width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            modifier = Modifier.padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.dp20,
                end = AppTheme.dimens.offset.dp16,
                bottom = AppTheme.dimens.offset.dp20
            ),
            icon = data.icon,
            tint = AppTheme.colors.iconAdditional,
        )
        // Weight 5f pairs with the chevron's 1f. After the unweighted icon and badge are measured,
        // the leftover width splits 5:1. For example, 300dp left gives the text column 250dp and
        // the chevron slot 50dp.
        Column(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.offset.dp16,
                    top = AppTheme.dimens.offset.dp12,
                    end = AppTheme.dimens.offset.dp8,
                    bottom = AppTheme.dimens.offset.dp12
                )
                .weight(5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is clipped to one line with an ellipsis, while the description below has no
            // line limit and may wrap.
            Text(
                data.name,
                color = AppTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body1
            )
            // When description is null, the column shows only the name, with no gap left behind.
            data.description?.let { description ->
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                    text = description,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
        }
        // The badge is drawn only when isHasAttention is true, just before the chevron.
        if (data.isHasAttention) {
            AppBadge(
                modifier = Modifier.padding(end = AppTheme.dimens.offset.dp8)
            )
        }
        Icon(
            modifier = Modifier
                .padding(end = AppTheme.dimens.offset.side)
                .size(AppTheme.dimens.size.icon)
                .weight(weight = 1f),
            icon = AppTheme.icons.x24.chevronRight,
            tint = AppTheme.colors.iconAdditional
        )
    }
}

@Preview
@Composable
private fun HomeActionCardPreview() {
    // Wrapping in AppTheme supplies the dimens, colors and typography the card reads.
    AppTheme {
        HomeActionCard(
            data = UiHomeActionCardData(
                type = ActionType.ALL_TASK,
                icon = AppTheme.icons.x24.chevronRight,
                name = "Action",
                description = "Description",
                isHasAttention = true,
            )
        )
    }
}
