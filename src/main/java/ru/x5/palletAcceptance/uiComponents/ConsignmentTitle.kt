/*
 * Draws one horizontal title line: the consignment number after a localized prefix, then an
 * optional alcohol-type badge, then an optional confidentiality shield icon, with items spaced by
 * the theme's 8dp offset.
 */
package ru.x5.palletAcceptance.uiComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
fun ConsignmentTitle(
    consignment: String,
    alcoholType: String?,
    isConfidential: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
    ) {
        // The localized prefix and the consignment are joined by one space, so an empty
        // consignment still shows the prefix followed by a space.
        Text(
            text = "${stringResource(R.string.ttn)} $consignment",
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body1
        )

        // The badge is skipped for null, empty or whitespace-only alcohol types such as " ", so no
        // icon appears without its label.
        if (alcoholType != null && alcoholType.isNotBlank()) {
            // Centered vertically within the outer row, whose children otherwise align to the top.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    icon = AppTheme.icons.x16.alcoholFull,
                    modifier = Modifier.size(AppTheme.dimens.size.iconSmall),
                    tint = AppTheme.colors.info,
                    contentDescription = null
                )
                Text(
                    text = alcoholType,
                    color = AppTheme.colors.info,
                    style = AppTheme.typography.caption,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )
            }
        }
        if (isConfidential) {
            // Like the alcohol icon, this passes a null content description, so accessibility
            // services skip it.
            Icon(
                icon = AppTheme.icons.x16.checkShieldFilled,
                modifier = Modifier
                    .size(AppTheme.dimens.size.iconSmall)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.positive,
                contentDescription = null
            )
        }
    }
}
