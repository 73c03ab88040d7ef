/*
 * Renders a table column header as a full-width row: a title of up to three lines on the left and,
 * when a sort order is given, a sort switcher on the right. The row is clickable only when an
 * order exists or isClicked is true. A tap then calls onClick if isClicked is set, and onSortClick
 * otherwise. The row and the title each carry a test locator keyed by the title text. A preview
 * keeps the order in local state and advances it with changeOnNextOrder.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.changeOnNextOrder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Ячейка заголовка таблицы.
 *
 * @param title Текст заголовка.
 * @param order Условие сортировки.
 * @param isClicked Флаг состояния клика.
 * @param onClick Действие при нажатии.
 * @param onSortClick Действие при сортировке.
 * @param widgetType Тип виджета.
 * @param modifier Модификатор.
 */
@Composable
internal fun TableHeaderCell(
    title: String,
    order: UISortOrder? = null,
    isClicked: Boolean = false,
    onClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
) {
    // The combined handler is remembered and rebuilt only when isClicked or either callback
    // changes, so clickable gets the same lambda across recompositions.
    val onSwitchClick = remember(
        isClicked, onClick, onSortClick
    ) {
        {
            if (isClicked) {
                onClick()
            } else {
                onSortClick()
            }
        }
    }

    // Example: with order null and isClicked false the row ignores taps; with order ASCENDING and
    // isClicked false a tap goes to onSortClick.
    val isClickable = order != null || isClicked

    // The row is tagged TableSort and the title TableHeader, both with the title as extra string,
    // so tests can find the tappable row and its text separately.
    Row(
        modifier = modifier.fillMaxWidth()
            .clickable(isClickable, onClick = onSwitchClick)
            .detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.TableSort,
                    additionalString = title
                )
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1F) gives the title the width left after the switcher, so long titles wrap and
        // then ellipsize instead of pushing the switcher off the row.
        Text(
            title,
            modifier = Modifier.weight(1F).detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.TableHeader,
                    additionalString = title
                )
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.labelLargeProminent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        // The switcher is handed onSortClick itself, not the combined handler, so it does not
        // depend on isClicked.
        if (order != null) {
            SortSwitcher(
                sortOrder = order,
                onSortClick = onSortClick
            )
        }
    }
}

@Preview(showBackground = false, widthDp = 480)
@Composable
private fun TableColumnHeaderPreview() {
    HaloTheme {
        // The safe call in onSortClick keeps a null order null rather than advancing it.
        var currentOrder: UISortOrder? by remember { mutableStateOf(UISortOrder.ASCENDING) }
        TableHeaderCell(
            "column name",
            order = currentOrder,
            isClicked = false,
            onClick = {},
            onSortClick = {
                currentOrder = currentOrder?.changeOnNextOrder()
            },
            widgetType = CommonWidgetType.Table
        )
    }
}
