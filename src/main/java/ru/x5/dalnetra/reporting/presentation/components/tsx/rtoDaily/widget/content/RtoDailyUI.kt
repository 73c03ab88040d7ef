/*
 * Turns the daily RTO widget component's state into the shared statistic widget's state and draws
 * it under a fixed title. Error wires onRefresh in as the retry action, Loading picks a
 * placeholder layout, and Empty maps to the widget's empty state. Content builds a success state
 * with a headline and two text lines, coloured by whether the plan was completed. A preview
 * renders the Content case.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.ui.WidgetColorStates
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByBool
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByState
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_remaining_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_widget_subTitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_widget_title
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.RtoDailyWidgetComponent

/**
 * Stateless: the caller owns the state and both callbacks, and the modifier is applied only to the
 * outer widget.
 */
@Composable
fun WidgetRtoDailyUI(
    state: RtoDailyWidgetComponent.State,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title: String = stringResource(Res.string.rto_daily_widget_title)
    // Because this when is used as a value it must cover every component state, so a new state
    // needs a branch here.
    val stateUI = when(state){
        // The refresh callback is passed straight through, so retrying from the error view is
        // whatever the caller supplied.
        RtoDailyWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefresh)
        // This placeholder shape mirrors the Content layout below: one large headline and two
        // smaller text lines.
        RtoDailyWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        is RtoDailyWidgetComponent.State.Content -> {
            // Neutral colors when today's sales are not available
            val widgetColorStates = if (state.salesTodayMoney != "н/д") getWidgetColorsByBool(state.planCompleted)
            else getWidgetColorsByState(WidgetColorStates.Neutral)
            // One widgetColorStates value sets the details icon, gradient and headline colours, so
            // all three switch together. A tap anywhere on the success card calls
            // navigateToDetails.
            HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.rto_daily_widget_subTitle),
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = widgetColorStates.detailsButton
                ),
                gradientColor = widgetColorStates.gradient,
                content = {
                    HaloStatisticHeadline(state.salesTodayMoney, widgetColorStates.main)
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // testTag values are lookup keys for UI tests, so renaming them means
                        // updating those tests too. The plan amount is the only format argument.
                        Text(
                            modifier = Modifier.testTag("RtoDaily_Plan_RTO"),
                            text = stringResource(
                                Res.string.rto_daily_plan,
                                state.planMoney,
                            )
                        )

                        // Argument order matters here: percentLeft fills the string's first
                        // placeholder and moneyLeft its second.
                        Text(
                            modifier = Modifier.testTag("RtoDaily_Left_RTO"),
                            text = stringResource(
                                Res.string.rto_daily_remaining_value,
                                state.percentLeft,
                                state.moneyLeft,
                            )
                        )
                    }
                }
            )
        }
        // Empty gets the widget's default empty state, with no refresh action.
        RtoDailyWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
    }

    // The title is shown for every state, including loading and error.
    HaloStatisticWidget(
        title = title ,
        state = stateUI,
        modifier = modifier
    )
}

@Preview
@Composable
private fun WidgetRtoDailyUIPreview() {
    HaloThemeFlowColumnPreview {
        // With planCompleted set to true and a salesTodayMoney other than "н/д", the preview shows
        // the completed-plan colours rather than the neutral ones.
        WidgetRtoDailyUI(
            state = RtoDailyWidgetComponent.State.Content(
                salesTodayMoney = "1000000",
                planCompleted = true,
                planMoney = "1000000",
                percentLeft = "0%",
                moneyLeft = "$0"
            ),
            onRefresh = {},
            navigateToDetails = {}
        )
    }

}
