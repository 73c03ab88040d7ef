/*
 * Builds the header row of the local inventory position list: a label with counted and total
 * positions on the left and a button on the right titled with the current sorting mode. The
 * composable holds no state. A tap is only passed up through onSortClick, so the caller must
 * supply a new sorting value for the button title to change. The label takes all free width, which
 * pushes the button to the row's end.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import java.util.Locale
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.resources.R

/**
 * Шапка списка позиций локальной инвентаризации.
 *
 * Функционал:
 * 1. Отображение заголовка
 * 2. Кнопка сортировки с названием текущей [UiLocalInventoryPositionsSorting]
 *
 * @param positionsQuantity Общее количество позиций локальной инвентаризации
 * @param countedPositionsQuantity Общее количество посчитанных позиций
 * @param sorting  Таб сортировки позиций
 * @param onSortClick При нажатии на кнопку сортировки
 */
@Composable
fun LocalInventoryPositionListHeader(
    positionsQuantity: Int,
    countedPositionsQuantity: Int,
    sorting: UiLocalInventoryPositionsSorting,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // CenterVertically applies only to children without their own alignment; both children set a
    // baseline alignment, so their text lines share a baseline.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The counted number is passed before the total (for example 125, then 378), matching the
        // order of the resource's placeholders. Uppercasing with Locale.ROOT keeps the result the
        // same on any device language.
        Text(
            text = stringResource(
                R.string.local_inventory_counted_positions,
                countedPositionsQuantity,
                positionsQuantity,
            ).uppercase(Locale.ROOT),
            style = AppTheme.typography.overline,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.dp8,
                    top = AppTheme.dimens.offset.dp32,
                    bottom = AppTheme.dimens.offset.dp16,
                )
                .alignBy(LastBaseline),
        )
        // This is an expression with no else branch, so every sorting value needs a branch here,
        // and a new value won't compile until one is added.
        val sortingTitleText = when (sorting) {
            UiLocalInventoryPositionsSorting.LAST_COUNTED ->
                stringResource(R.string.local_inventory_last_counted_position_sort_type_title)

            UiLocalInventoryPositionsSorting.NOT_COUNTED ->
                stringResource(R.string.local_inventory_not_counted_position_sort_type)

            UiLocalInventoryPositionsSorting.UNIT ->
                stringResource(R.string.by_measurement_units)
        }
        // The end padding is the side offset minus buttonHorizontalSmallest. Compose padding
        // rejects negative values, so buttonHorizontalSmallest must not exceed the side offset.
        // The icon has a null description, so accessibility services read only the button text.
        AppContentButton(
            onClick = onSortClick,
            text = sortingTitleText,
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                )
            },
            textStyle = AppTheme.typography.captionMedium,
            contentColor = AppTheme.colors.textSecondary,
            modifier = Modifier
                .padding(
                    end = AppTheme.dimens.offset.side -
                            AppTheme.dimens.offset.buttonHorizontalSmallest,
                )
                .alignByBaseline(),
        )
    }
}

@Composable
private fun LocalInventoryPositionListHeaderPreview() {
    // AppTheme must wrap the header, since it reads typography, colors and dimens from AppTheme.
    AppTheme {
        // Sample data: 125 of 378 counted, sorted by NOT_COUNTED.
        LocalInventoryPositionListHeader(
            positionsQuantity = 378,
            countedPositionsQuantity = 125,
            sorting = UiLocalInventoryPositionsSorting.NOT_COUNTED,
            onSortClick = {},
        )
    }
}
