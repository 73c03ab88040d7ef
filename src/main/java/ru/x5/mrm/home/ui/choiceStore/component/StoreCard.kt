/*
 * Draws one tappable store row with the store's sapId, name and address in secondary body text and
 * a chevron at the end, plus a themed preview. A tap on the row calls the caller's onClick. The
 * caller's modifier is chained after the built-in full-width background, click handling and
 * padding, so it adds to them and cannot replace them.
 */
package ru.x5.mrm.home.ui.choiceStore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.home.ui.choiceStore.model.UiStore

@Composable
 fun StoreCard(
    item: UiStore,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because then(modifier) comes after padding, the caller's modifier acts on the padded content
    // area, inside the clickable surface.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(
                start = AppTheme.dimens.offset.dp16,
                top = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.dp16,
                bottom = AppTheme.dimens.offset.dp12
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The sapId text sets no maxLines or overflow, so it can wrap, while the name and address
        // are held to one ellipsized line.
        Text(
            text = item.sapId,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary
        )
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
        Text(
            text = item.name,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
        // weight(1f) gives the address the width left after the unweighted sapId, name, spacers
        // and icon are measured, so a long address is cut off before the chevron.
        Text(
            text = item.address,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            icon = AppTheme.icons.x24.chevronRight,
            tint = AppTheme.colors.iconAdditional,
            contentDescription = null,
            modifier = Modifier.wrapContentWidth(Alignment.End)
        )
    }
}

@Preview
@Composable
private fun StoreCardPreview() {
    // AppTheme wraps the preview because the card reads its colors, typography, dimens and icons
    // from it.
    AppTheme {
       StoreCard(
               item = UiStore(
                       123,
                       "SBT1",
                       "SBT1",
                       "г. Городок, ул. Примерная, д. 7",
                       "",
                       "",
                       ""
               ),
           onClick = { }
       )
    }
}
