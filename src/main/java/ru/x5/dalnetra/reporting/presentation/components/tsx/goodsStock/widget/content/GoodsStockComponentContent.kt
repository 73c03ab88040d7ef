/*
 * Draws the goods-stock widget from the component's current state. The public Content extension
 * reads the component's UI state, remembers a refresh callback that posts an intent back to the
 * component, and passes both to a private renderer. The renderer turns each widget state into the
 * matching HaloStatisticWidget state. In the content case, three rows show fresh, food and
 * non-food stock, each with a pluralised day count. A preview feeds the renderer sample data
 * without a component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_days_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_fresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_non_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockState
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockWidgetState
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model.GoodsStockUi

@Composable
fun GoodsStockWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // BaseComponentContent receives the component as the receiver, so uiState and postIntent below
    // are read from it.
    BaseComponentContent(this) {
        // The cast throws ClassCastException if the component's state is any other type, so this
        // widget only works with a component whose state is GoodsStockState.
        val state = uiState.value as GoodsStockState
        // The lambda is kept across recompositions and rebuilt only when the component instance
        // changes, so the Error state does not get a new callback on every redraw.
        val onRefreshClicked = remember(this@Content) {
            { this@Content.postIntent(GoodsStockIntent.RefreshClicked) }
        }
        GoodsStockWidgetComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClicked = onRefreshClicked,
        )
    }
}

@Composable
private fun GoodsStockWidgetComponentContent(
    state: GoodsStockState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClicked: () -> Unit,
) {
    // The title is resolved before the state branch, so it is shown in all four widget states,
    // including Loading and Error.
    val title = stringResource(Res.string.goods_stock_widget_name)
    val widgetState = state.widgetState
    // The when has no else branch, so each GoodsStockWidgetState case must map to a Halo state
    // here. A new case will not compile until it is added.
    val haloState = when (widgetState) {
        is GoodsStockWidgetState.Content ->
            HaloStatisticWidgetState.Success(
                subtitle = widgetState.goodsStockUi.widgetUpdatedAt,
                clickSpecs =
                    HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                    ),
                content = {
                    Column(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The rows are drawn in a fixed order of fresh, food and non-food,
                        // regardless of the order of fields in GoodsStockUi.
                        GoodStockItem(
                            description = stringResource(Res.string.goods_stock_fresh),
                            days = widgetState.goodsStockUi.freshDays,
                        )
                        GoodStockItem(
                            description = stringResource(Res.string.goods_stock_food),
                            days = widgetState.goodsStockUi.foodDays,
                        )
                        GoodStockItem(
                            description = stringResource(Res.string.goods_stock_non_food),
                            days = widgetState.goodsStockUi.nonFoodDays,
                        )
                    }
                },
            )

        // Loading shows a skeleton with one big and one small placeholder separated by a spacer,
        // not the stock rows.
        GoodsStockWidgetState.Loading ->
            HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL,
            )

        GoodsStockWidgetState.Empty ->
            HaloStatisticWidgetState.Empty()

        // Only the Error state gets the refresh action. Tapping it posts
        // GoodsStockIntent.RefreshClicked to the component through the remembered lambda.
        GoodsStockWidgetState.Error ->
            HaloStatisticWidgetState.Error(onRefresh = onRefreshClicked)
    }

    HaloStatisticWidget(
        title = title,
        state = haloState,
        modifier = modifier,
    )
}

@Composable
private fun GoodStockItem(
    description: String,
    days: String,
) {
    // The parsed number only picks the plural form. For example, "2" gives 2, while "2.5" or "н/д"
    // gives 0, and the text itself is passed through unchanged.
    val daysInt = days.toIntOrNull() ?: 0
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = description,
            modifier = Modifier.padding(end = HaloTheme.spacings.m2),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
        )
        // The weighted spacer takes the row's leftover width, which pushes the day count toward
        // the row's end, away from the description.
        Spacer(modifier = Modifier.weight(1f))
        // "н/д" (no data) is shown as is, without the days plural
        val mainText = if (days != "н/д") {
            // The raw days string is the format argument, and daysInt only chooses the plural
            // form. With days "3", the form for 3 is chosen and filled with "3".
            pluralStringResource(Res.plurals.goods_stock_days_count, daysInt, days)
        } else {
            days
        }
        // The test tag is built from the localized description, so the tag changes with the app
        // language.
        Text(
            text = mainText,
            modifier = Modifier.testTag("GOODS_{$description}_TSX"),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Sample values pass through toUi just as real data would, and the fixed 130 dp height shows how
 * the widget lays out in a bounded space.
 */
@Preview
@Composable
private fun GoodsStockWidgetComponentContentPreview() {
    GoodsStockWidgetComponentContent(
        state = GoodsStockState(
            widgetState = GoodsStockWidgetState.Content(
                GoodsStockUi(
                    widgetUpdatedAt = "вчера",
                    updatedAt = "",
                    nonFoodDays = 3.toUi(),
                    foodDays = 1.toUi(),
                    freshDays = 2.toUi(),
                ),
            ),
        ),
        navigateToDetails = {},
        modifier = Modifier.height(130.dp),
        onRefreshClicked = {},
    )
}
