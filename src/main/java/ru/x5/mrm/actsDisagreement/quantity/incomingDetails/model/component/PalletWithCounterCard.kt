/*
 * Draws one clickable card for a pallet: its number, a pluralised count of positions, a check icon
 * when marked, a trailing chevron and a bottom divider. Tapping anywhere on the card passes the
 * card's id to the `click` callback, and the preview renders one checked sample card.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R

/**
 * Uses `isChecked = true` so the overlaid check icon is visible in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun PalletWithCounterCardPreview() {
    AppTheme {
        PalletWithCounterCard(
            id = 0,
            number = "ABCD-1234-XYZ-9876-4321-54321",
            count = 9,
            isChecked = true,
            click = {}
        )
    }
}

@Composable
internal fun PalletWithCounterCard(
    id: Long,
    number: String,
    count: Int,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    click: (id: Long) -> Unit,
) {
    // The caller's modifier is chained after the background and `clickable`, so any padding it
    // adds lies inside both the tappable and coloured area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(color = AppTheme.colors.surface)
            .clickable { click(id) }
            .then(modifier)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
        ) {
            // The icon and the text column are stacked in the same box rather than placed side by
            // side.
            Box(
                contentAlignment = Alignment.CenterStart,
            ) {
                if (isChecked) {
                    Icon(
                        icon = AppTheme.icons.x24.checkShieldFilled,
                        tint = AppTheme.colors.positive,
                    )
                }

                // The start padding reserves room for the icon, so the text never overlaps it and
                // keeps the same position whether the icon is shown or not.
                Column(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.size.toolbarHeight,
                        top = AppTheme.dimens.offset.dp12,
                        bottom = AppTheme.dimens.offset.dp12,
                    )
                ) {
                    Text(
                        text = stringResource(R.string.number_prefix, number),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                    // `count` is passed twice: once to pick the plural form and once as the format
                    // argument, so 9 selects the form for 9 and prints 9.
                    Text(
                        text = pluralStringResource(
                            R.plurals.positions_count, count, count
                        ),
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )
                }
            }
            // `SpaceBetween` pushes the chevron to the row's end.
            Icon(
                icon = AppTheme.icons.x24.chevronRight,
                tint = AppTheme.colors.iconAdditional,
            )
        }

        // Indented from the start, so the divider does not span the card's full width.
        ContentDivider(startIndent = AppTheme.dimens.offset.toolbarTitle)
    }
}
