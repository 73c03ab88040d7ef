/*
 * Draws the header row above a list of inventory differences: on the left, a caption with the
 * product count; on the right, a button labelled with the current sort order. The caller owns the
 * sorting state and receives clicks through onSortClick, so the header only displays the value it
 * is given. A preview renders it inside the app theme.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryDifferencesSortingType
import ru.x5.mrm.resources.R

@Composable
fun LocalInventoryDifferencesListHeader(
    productsQuantity: Int,
    sorting: UiLocalInventoryDifferencesSortingType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both children are aligned by baseline, so the row's CenterVertically setting has no effect
    // on them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is the uppercased products string, a space, then the count, so 10 is shown as
        // the uppercased word followed by " 10". A weight of 1f makes it fill the free width and
        // pushes the button to the right edge.
        Text(
            text = stringResource(id = R.string.products).uppercase() + " $productsQuantity",
            modifier = Modifier
                .weight(1f)
                .padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.dp32,
                        end = AppTheme.dimens.offset.dp8,
                        bottom = AppTheme.dimens.offset.dp16
                    )
                .alignBy(LastBaseline),
            style = AppTheme.typography.overline,
            color = AppTheme.colors.textSecondary
        )
        AppContentButton(
            onClick = onSortClick,
            modifier = Modifier
                .padding(
                    end = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmallest
                )
                .alignByBaseline(),
            text = when (sorting) {
                UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE ->
                    stringResource(id = R.string.big_shortage_from_above)
                UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP ->
                    stringResource(id = R.string.bigger_surplus_on_top)
            },
            textStyle = AppTheme.typography.captionMedium,
            contentColor = AppTheme.colors.textSecondary,
            icon = {
                Icon(
                    AppTheme.icons.x16.sorting,
                    tint = AppTheme.colors.iconSecondary
                )
            }
        )
    }
}

/**
 * Previews the header with 10 products, shortage-first sorting and a click handler that does
 * nothing.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun LocalInventoryPositionListHeaderPreview() {
    AppTheme {
        Column(

        ) {
            LocalInventoryDifferencesListHeader(
                productsQuantity = 10,
                sorting = UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE,
                onSortClick = {  },
            )
        }
    }
}
