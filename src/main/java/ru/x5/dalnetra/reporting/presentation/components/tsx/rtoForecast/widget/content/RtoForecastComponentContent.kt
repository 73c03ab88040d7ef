/*
 * Renders the RTO forecast statistic widget for each state of RtoForecastComponent. The Content
 * extension binds the component's current uiState and a Refresh intent into
 * RtoForecastComponentContent. That function maps each State variant onto a
 * HaloStatisticWidgetState, and only the Content branch builds custom slot content. Because the
 * inner function takes plain state and callbacks, the preview at the end can show every variant
 * without a live component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component.RtoForecastComponent

@Suppress("ContentSlotReused")
@Composable
public fun RtoForecastComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // The retry callback posts RtoForecastComponent.Intent.Refresh to the component instead of
    // reloading here, and it is only reachable from the Error branch below.
    BaseComponentContent(this) {
        RtoForecastComponentContent(
            state = uiState.value,
            navigateToDetails = navigateToDetails,
            onRefresh = { postIntent(RtoForecastComponent.Intent.Refresh) },
            modifier = modifier,
        )
    }
}

/**
 * Has no component dependency, so it can be driven by any State value and a pair of no-op
 * callbacks, as the preview does.
 */
@Composable
fun RtoForecastComponentContent(
    state: RtoForecastComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.rto_forecast_widget_title),
        state = when (state) {
            is RtoForecastComponent.State.Content -> {
                // Computed once and reused for both the headline text and the go-to-metrics icon,
                // so the two always share the color chosen by planCompleted.
                val headlineColor = if (state.planCompleted) {
                    HaloTheme.colors.ext.color2Highest
                } else {
                    HaloTheme.colors.ext.color3Highest
                }
                // The subtitle shows monthDt, and tapping the widget runs navigateToDetails. In
                // the slot, the plan line formats goalSum into its resource string. The fact line
                // appends progress, a dot separator and factSum to its label, so the preview
                // values give the label followed by "50%・5 000 ₽".
                HaloStatisticWidgetState.Success(
                    subtitle = state.monthDt,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = headlineColor,
                    ),
                    gradientColor = if (state.planCompleted) {
                        // The gradient follows the same planCompleted choice as headlineColor,
                        // using the base color2/color3 rather than their Highest variants.
                        HaloTheme.colors.ext.color2
                    } else {
                        HaloTheme.colors.ext.color3
                    },
                    content = {
                        HaloStatisticHeadline(
                            mainText = state.percentPredict,
                            mainTextColor = headlineColor,
                            additionalText = state.predictSum,
                        )

                        Text(
                            text = stringResource(Res.string.rto_forecast_plan, state.goalSum),
                            modifier = Modifier.testTag("RtoForecastComponentContent_Plan_Forecast_RTO"),
                        )
                        Text(
                            text = stringResource(Res.string.rto_forecast_fact_value) +
                                state.progress + "・" + state.factSum,
                            modifier = Modifier.testTag("RtoForecastComponentContent_Fact_Forecast_RTO"),
                        )
                    },
                )
            }

            // The placeholder type's name matches the Content layout of one headline and two text
            // lines.
            RtoForecastComponent.State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL,
            )

            // Error is the only state offering a retry, wired to onRefresh.
            RtoForecastComponent.State.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefresh,
            )

            // Empty carries no callbacks, so navigation and refresh are unavailable in this state.
            RtoForecastComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        },
        modifier = modifier,
    )
}

/**
 * Stacks all four states in one column, with Content shown twice to cover both colour branches.
 */
@Composable
private fun RtoForecastComponentContentPreview() = HaloThemeFlowColumnPreview {
    // Identical to the next Content sample except planCompleted is true, which selects the color2
    // family.
    RtoForecastComponentContent(
        state = RtoForecastComponent.State.Content(
            goalSum = "10 000 ₽",
            factSum = "5 000 ₽",
            percentPredict = "50%",
            predictSum = "4 000 ₽",
            monthDt = "12 284 732 347 875",
            progress = "50%",
            planCompleted = true,
        ),
        navigateToDetails = {},
        onRefresh = {},
    )

    // With planCompleted false, this sample renders the color3 headline, icon and gradient.
    RtoForecastComponentContent(
        state = RtoForecastComponent.State.Content(
            goalSum = "10 000 ₽",
            factSum = "5 000 ₽",
            percentPredict = "50%",
            predictSum = "4 000 ₽",
            monthDt = "12 284 732 347 875",
            progress = "50%",
            planCompleted = false,
        ),
        navigateToDetails = {},
        onRefresh = {},
    )

    RtoForecastComponentContent(
        state = RtoForecastComponent.State.Loading,
        navigateToDetails = {},
        onRefresh = {},
    )

    RtoForecastComponentContent(
        state = RtoForecastComponent.State.Empty,
        navigateToDetails = {},
        onRefresh = {},
    )

    RtoForecastComponentContent(
        state = RtoForecastComponent.State.Error,
        navigateToDetails = {},
        onRefresh = {},
    )
}
