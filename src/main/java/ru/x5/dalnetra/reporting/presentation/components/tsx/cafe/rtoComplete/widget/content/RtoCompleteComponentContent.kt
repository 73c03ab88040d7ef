/*
 * Renders one statistic widget from a component's state. The public extension Content runs inside
 * BaseComponentContent, reads the component's uiState and passes it to a private composable that
 * holds no state of its own. That composable maps the four widget states onto
 * HaloStatisticWidgetState values. In the error state, tapping refresh posts RefreshClicked back
 * to the component. The caller supplies detail navigation, which is offered only when the data
 * allows it.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteWidgetState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.RtoCompleteUi

/**
 * Builds a Content state by hand, so the preview renders without any component, with a fixed
 * 130.dp height and callbacks that do nothing.
 */
@Preview
@Composable
private fun RtoCompleteWidgetComponentContentPreview() {
    // Calls the private composable directly, since there is no component here whose uiState and
    // postIntent the public extension could use.
    RtoCompleteWidgetComponentContent(
        state = RtoCompleteState(
            widgetState = RtoCompleteWidgetState.Content(
                rtoCompleteUi = RtoCompleteUi(
                    updatedAt = "",
                    period = "ноябрь",
                    color = "green",
                    hasDetail = true,
                    currentMonthNum = 11.toUi(),
                    currentMonthFactQty = 12445.toUi(),
                    currentMonthPlanQty = 23244.toUi(),
                    currentMonthFactPct = 103.3.toUi(),
                )
            ),
        ),
        modifier = Modifier.height(130.dp),
        navigateToDetails = {},
        onRefreshClick = {},
    )
}

/**
 * Screens call this; the caller owns navigation, while refresh is wired here to the component's
 * own intent.
 */
@Composable
fun RtoCompleteWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // BaseComponentContent gets the component as this; the body reads uiState.value and hands the
    // snapshot on.
    BaseComponentContent(this) {
        // A refresh tap becomes a RefreshClicked intent posted to the component; what reloading
        // does is up to the component.
        RtoCompleteWidgetComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { postIntent(RtoCompleteIntent.RefreshClicked) }
        )
    }
}

/**
 * Everything it shows arrives in state and every action leaves through the two lambdas, so it can
 * be previewed and reused without a component.
 */
@Composable
private fun RtoCompleteWidgetComponentContent(
    state: RtoCompleteState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // The title comes from the same resource in every state; only the state argument changes with
    // the widget state.
    HaloStatisticWidget(
        title = stringResource(Res.string.cafe_rto_complete_widget_name),
        state = when (val widgetState = state.widgetState) {
            // Picks a placeholder with one big item, a spacer and one small item; the shape shown
            // while loading depends on this choice.
            RtoCompleteWidgetState.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL
            )

            // Error is the only state that passes onRefreshClick on, so it is the only place the
            // user can retry.
            RtoCompleteWidgetState.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )

            // Empty takes no callbacks, so it offers neither retry nor navigation.
            RtoCompleteWidgetState.Empty -> HaloStatisticWidgetState.Empty()

            is RtoCompleteWidgetState.Content -> {
                // Looks up the colour pair once from the colour string (the preview uses "green").
                // The main colour tints both the click affordance and the headline, and the
                // gradient fills the background.
                val colors = getWidgetColorsByString(widgetState.rtoCompleteUi.color)
                HaloStatisticWidgetState.Success(
                    subtitle = widgetState.rtoCompleteUi.period,
                    clickSpecs = if (widgetState.rtoCompleteUi.hasDetail) {
                        // Arguments are positional: first the navigation callback, then the main
                        // colour.
                        HaloStatisticWidgetState.Success.ClickSpecs(
                            navigateToDetails,
                            colors.main,
                        )
                    } else {
                        // With hasDetail false, clickSpecs is null and navigateToDetails is never
                        // handed to the widget.
                        null
                    },
                    gradientColor = colors.gradient,
                    content = {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                        ) {
                            // The headline shows the already formatted percentage string in the
                            // state's main colour.
                            Text(
                                text = widgetState.rtoCompleteUi.currentMonthFactPct,
                                color = colors.main,
                                style = HaloTheme.typography.headlineSmall,
                            )
                            // The fact row has a label from resources and then the quantity, both
                            // muted bodySmall text, with no spacer between them.
                            Row {
                                Text(
                                    text = stringResource(Res.string.cafe_rto_complete_fact),
                                    color = HaloTheme.colors.outlineVariant,
                                    style = HaloTheme.typography.bodySmall,
                                )
                                Text(
                                    text = widgetState.rtoCompleteUi.currentMonthFactQty,
                                    color = HaloTheme.colors.outlineVariant,
                                    style = HaloTheme.typography.bodySmall,
                                )
                            }
                            // The plan row repeats the fact row's layout and styling, with the
                            // plan label and quantity.
                            Row {
                                Text(
                                    text = stringResource(Res.string.cafe_rto_complete_plan),
                                    color = HaloTheme.colors.outlineVariant,
                                    style = HaloTheme.typography.bodySmall,
                                )
                                Text(
                                    text = widgetState.rtoCompleteUi.currentMonthPlanQty,
                                    color = HaloTheme.colors.outlineVariant,
                                    style = HaloTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                )
            }
        },
        modifier = modifier,
    )
}
