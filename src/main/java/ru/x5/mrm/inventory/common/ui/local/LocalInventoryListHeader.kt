/*
 * Draws the header row of a local inventory list. On the left is an uppercased plural count of
 * documents that takes the remaining width. On the right is a sort button whose label follows the
 * sort type and whose icon rotates by sort direction. Both children align by baseline so their
 * text shares one line, and clicks go out through onSortClick because the composable keeps no
 * state.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.resources.R

/**
 * Rotation for the sorting icon: ascending turns it by 180 degrees, descending leaves it as drawn.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f

@Composable
fun LocalInventoryListHeader(
    inventoriesQuantity: Int,
    sorting: UiLocalInventoryListSorting,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is passed twice, once to pick the plural form and once as the format argument;
        // for 3 the form for three is chosen with 3 substituted, then the whole string is
        // uppercased.
        Text(
            text = pluralStringResource(
                id = R.plurals.documents_counter,
                count = inventoriesQuantity,
                inventoriesQuantity,
            ).uppercase(),
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp32,
                    end = AppTheme.dimens.offset.dp8,
                    bottom = AppTheme.dimens.offset.dp16,
                )
                .alignByBaseline(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
        // End padding is the side offset minus buttonHorizontalSmallest, so the outer gap shrinks
        // by that amount.
        AppContentButton(
            onClick = onSortClick,
            modifier = Modifier
                .padding(end = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmallest)
                .alignByBaseline(),
            text = when (sorting.type) {
                // As an expression this when must cover every Type value, so a new sort type will
                // not compile until it gets a label here.
                UiLocalInventoryListSorting.Type.CREATION_DATE -> stringResource(R.string.creation_date_sort_type)
                UiLocalInventoryListSorting.Type.NAME -> stringResource(R.string.inventory_list_local_name_sort_type)
                UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY -> stringResource(R.string.inventory_list_local_sort_type)
            },
            contentColor = AppTheme.colors.textSecondary,
            textStyle = AppTheme.typography.captionMedium,
            icon = {
                Icon(
                    icon = AppTheme.icons.x16.sorting,
                    modifier = Modifier.rotate(
                        if (sorting.isDescending) SORT_BUTTON_ICON_DESCENDING_ANGLE
                        else SORT_BUTTON_ICON_ASCENDING_ANGLE
                    ),
                    tint = AppTheme.colors.iconSecondary,
                )
            }
        )
    }
}

@Composable
private fun LocalInventoryListHeaderPreview() {
    AppTheme {
    }
}
