/*
 * Draws the RTO forecast widget for a component. The Content extension reads the component's
 * current uiState, turns refresh taps into a RefreshClicked intent and passes both on to
 * RtoForecastTS5Content. That function maps each State variant to a HaloStatisticWidgetState: a
 * loading placeholder, an error with retry, an empty card, or a success card whose colours depend
 * on whether the forecast reaches the plan. It then hands the result, with the title, to
 * HaloStatisticWidget.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.content

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_fact_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.RtoForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.RtoForecastTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.RtoForecastTS5Component.State

@Composable
fun RtoForecastTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // The component itself goes to BaseComponentContent, and the refresh lambda posts an intent
    // back to it, so the inner composable gets only plain values and callbacks.
    BaseComponentContent(this) {
        RtoForecastTS5Content(
            state = uiState.value,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { postIntent(Intent.RefreshClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Takes a ready State instead of the component, which is why the preview can render each variant
 * with fixed data.
 */
@Composable
fun RtoForecastTS5Content(
    state: State,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(Res.string.rto_forecast_widget_title)

    val widgetState = when (state) {
        State.Loading -> {
            HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        }

        // onRefreshClick reaches the widget only in this state, so a retry is possible only after
        // an error.
        State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
        State.Empty -> HaloStatisticWidgetState.Empty()
        is State.Content -> {
            // A null predictSum or goalSum becomes 0 only for the comparison below; the displayed
            // texts still format the original nullable values through toUi. For example,
            // predictSum null with goalSum 800_000 gives 0 >= 800_000, which is false and selects
            // the off-plan colours. If both are null, 0 >= 0 counts as complete.
            val predictSum = state.predictSum ?: 0

            val predictSumPercentage = state.percentPredict.toUi().toPercentageWithSign()
            val plan = state.goalSum ?: 0
            // fact and factRTOPercentage are used only in the last text line. That line is the
            // fact label resource, then the percentage, the "・" separator and the money value.
            val fact = state.factSum.toUi().toMoneyWithSign()
            val factRTOPercentage = state.factPercentage.toUi().toPercentageWithSign()
            // Compares raw sums, not percentages, and a forecast equal to the plan counts as
            // complete.
            val isPlanComplete = predictSum >= plan

            // The same condition picks two colour sets: the Highest tones for the headline text
            // and the details icon, and color2 or color3 for the gradient.
            val indicatorColor = if (isPlanComplete) {
                HaloTheme.colors.ext.color2Highest
            } else {
                HaloTheme.colors.ext.color3Highest
            }

            // The subtitle falls back to an empty string when dayDt is null. The headline shows
            // percentPredict as the main text, with predictSum as money beside it.
            HaloStatisticWidgetState.Success(
                subtitle = state.dayDt ?: "",
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = indicatorColor,
                ),
                gradientColor = if (isPlanComplete) {
                    HaloTheme.colors.ext.color2
                } else {
                    HaloTheme.colors.ext.color3
                },
                content = {
                    HaloStatisticHeadline(
                        mainText = predictSumPercentage,
                        mainTextColor = indicatorColor,
                        additionalText = state.predictSum.toUi().toMoneyWithSign(),
                    )


                    Text(
                        text = stringResource(Res.string.rto_forecast_plan, state.goalSum.toUi().toMoneyWithSign()),
                        modifier = Modifier.testTag("RtoForecastTS5Content_Plan_Forecast_RTO"),
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.outlineVariant,
                    )

                    Text(
                        text = stringResource(Res.string.rto_forecast_fact_value) + factRTOPercentage + "・" + fact,
                        modifier = Modifier.testTag("RtoForecastTS5Content_Fact_Forecast_RTO"),
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.outlineVariant,
                    )
                },
            )
        }
    }

    // The title is shown in every state. Only the body changes with widgetState.
    HaloStatisticWidget(
        title = title,
        state = widgetState,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun RtoForecastTS5ContentPreview() {
    HaloThemeFlowColumnPreview {
        RtoForecastTS5Content(
            state = State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        RtoForecastTS5Content(
            state = State.Error,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        RtoForecastTS5Content(
            state = State.Empty,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        // In this sample, predictSum 1_000_000 >= goalSum 800_000, so the card renders in the
        // plan-complete colours.
        RtoForecastTS5Content(
            state = State.Content(
                dayDt = "April 15",
                predictSum = 1_000_000,
                goalSum = 800_000,
                factSum = 1_000_000,
                factPercentage = 90,
                percentPredict = 100,
            ),
            navigateToDetails = {},
            onRefreshClick = {},
            modifier = Modifier.width(327.dp),
        )
    }
}
