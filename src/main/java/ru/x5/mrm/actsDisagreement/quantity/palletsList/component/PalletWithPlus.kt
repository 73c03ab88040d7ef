/*
 * Renders one pallet entry: a surface-colored column holding the pallet number, a pluralized
 * position count, an optional shield icon when checked, and a trailing add button that hands the
 * pallet id to `click`. A divider is emitted after the entry. The preview shows a checked pallet
 * with 14 positions.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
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

@Composable
fun PalletWithPlus(
    data: PalletWithPlusData,
    modifier: Modifier = Modifier,
    click: (id: Long) -> Unit
) {
    // The caller's modifier is chained after the background and padding, so any padding it adds
    // falls inside the colored area rather than around it.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(start = AppTheme.dimens.offset.side, end = AppTheme.dimens.offset.dp8)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks the check icon and the text column at the same start point. The text
            // column's start padding of toolbarHeight keeps the text clear of the icon. That
            // padding applies even when the icon is absent, so unchecked rows line up with checked
            // ones.
            Box(contentAlignment = Alignment.CenterStart) {
                if(data.isChecked) {
                    Icon(
                        icon = AppTheme.icons.x24.checkShieldFilled,
                        tint = AppTheme.colors.positive
                    )
                }
                Column(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.size.toolbarHeight,
                        top = AppTheme.dimens.offset.dp12,
                        bottom = AppTheme.dimens.offset.dp12
                    )
                ) {
                    Text(
                        text = stringResource(R.string.number_prefix, data.number),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.textPrimary
                    )
                    // `count` is passed twice: once to pick the plural form and once as the format
                    // argument. With 14, the form for 14 is chosen and 14 is substituted into it.
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.positions_count,
                            count = data.count,
                            data.count
                        ),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4)
                    )
                }
            }
            // The plus button reports data.id.
            IconButton(onClick = {
                click(data.id)
            }) {
                Icon(
                    icon = AppTheme.icons.x24.add,
                    tint = AppTheme.colors.iconAdditional
                )
            }
        }
    }
    // The divider sits outside the Column, so it becomes a sibling in the caller's layout and gets
    // neither the caller's modifier nor the surface background.
    ContentDivider(
        startIndent = AppTheme.dimens.offset.toolbarTitle
    )
}

@Preview
@Composable
private fun PalletWithPlusPreview() {
    AppTheme {
        PalletWithPlus(
            data = PalletWithPlusData(
                id = 1L,
                number = "000000000001",
                count = 14,
                isChecked = true
            ),
            click = {}
        )
    }
}
