package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_fresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_non_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementState
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementWidgetState

/**
 * Connects the component's state and intents to the stateless content below.
 */
@Composable
fun GoodsWithoutMovementWidgetComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        // remember keyed on the component keeps one refresh lambda across recompositions and
        // builds a new one only when the component instance changes.
        GoodsWithoutMovementWidgetComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                { this@Content.postIntent(GoodsWithoutMovementIntent.RefreshClicked) }
            }
        )
    }
}

@Composable
private fun GoodsWithoutMovementWidgetComponentContent(
    state: GoodsWithoutMovementState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.goods_without_movement_widget_name),
        2,
        modifier = modifier,
        state = when (state.widgetState) {
            // This placeholder has one big and one small block, matching the large total and the
            // smaller category lines.
            GoodsWithoutMovementWidgetState.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL
            )
            // Retry posts RefreshClicked through the component rather than reloading here, so the
            // component decides how the reload runs.
            GoodsWithoutMovementWidgetState.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
            // Empty state offers neither a retry nor navigation.
            GoodsWithoutMovementWidgetState.Empty -> HaloStatisticWidgetState.Empty()
            // Only the Content state gets click specs, so navigation to details is possible only
            // once data has loaded.
            GoodsWithoutMovementWidgetState.Content -> HaloStatisticWidgetState.Success(
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    goToMetricsIconColor = navigateToDetails,
                    HaloTheme.colors.outlineVariant,
                ),
            ) {
                Row(Modifier.wrapContentHeight()) {
                    Column {
                        // The weighted spacer takes the column's leftover height, pushing the
                        // total to the bottom so it lines up with the last category line.
                        Spacer(Modifier.weight(1f))
                        // Changing a test tag string breaks any UI test that finds the node by it.
                        Text(
                            modifier = Modifier
                                .padding(end = HaloTheme.spacings.m6)
                                .testTag("GOODS_WITHOUT_MOVEMENT_TOTAL_TSX"),
                            text = state.totalAll,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.displaySmall
                        )
                    }
                    Column {
                        // Same bottom alignment as the total column, so both columns end on one
                        // baseline row.
                        Spacer(Modifier.weight(1f))
                        // Each category line is a formatted string resource that takes its count
                        // as the argument.
                        Text(
                            modifier = Modifier.testTag("GOODS_WITHOUT_MOVEMENT_FRESH_TSX"),
                            text = stringResource(Res.string.goods_without_movement_fresh, state.totalFresh),
                            textAlign = TextAlign.Center,
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Text(
                            modifier = Modifier.testTag("GOODS_WITHOUT_MOVEMENT_FOOD_TSX"),
                            text = stringResource(Res.string.goods_without_movement_food, state.totalFood),
                            textAlign = TextAlign.Center,
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Text(
                            modifier = Modifier.testTag("GOODS_WITHOUT_MOVEMENT_NON_FOOD_TSX"),
                            text = stringResource(Res.string.goods_without_movement_non_food, state.totalNonFood),
                            textAlign = TextAlign.Center,
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun GoodsWithoutMovementWidgetComponentContentPreview() {
    // Preview with fixed counts; the 130dp height gives the columns a bounded height, so the
    // spacer placement shows.
    GoodsWithoutMovementWidgetComponentContent(
        state = GoodsWithoutMovementState(
            widgetState = GoodsWithoutMovementWidgetState.Content,
            totalAll = 11.toUi(),
            totalFresh = 33.toUi(),
            totalFood = 22.toUi(),
            totalNonFood = 44.toUi(),
        ),
        modifier = Modifier.height(130.dp),
        navigateToDetails = {},
        onRefreshClick = {},
    )
}
