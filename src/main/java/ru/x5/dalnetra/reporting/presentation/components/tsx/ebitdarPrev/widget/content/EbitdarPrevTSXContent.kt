/*
 * Shows a component's UI state as a statistic widget by mapping each State variant to a
 * HaloStatisticWidgetState and passing it, with a localized title, to HaloStatisticWidget. The
 * public extension reads uiState inside BaseComponentContent and hands the private composable a
 * refresh callback that posts Intent.Refresh. For content, the isAbovePlan flag chooses one color
 * family for the text, card and label, and chooses the goal-achieved or goal-not-achieved text. A
 * preview renders fixed sample data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.content

import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXUI
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_tsx_widget_goal_achieved
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_tsx_widget_goal_not_achieved
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_tsx_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_tsx_widget_plan
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.State

@Composable
fun EbitdarPrevTSXComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    // The onRefresh lambda is remembered with this component as its key, so it keeps the same
    // identity across recompositions and is rebuilt only when the component instance changes.
    BaseComponentContent(this) {
        val state = uiState.value
        EbitdarPrevTSXContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = remember(this@Content) {
                { this@Content.postIntent(Intent.Refresh) }
            },
        )
    }
}

/**
 * Only the state-to-widget mapping happens here; navigation and refresh come in as callbacks, so
 * the preview can run it with no-op lambdas.
 */
@Composable
private fun EbitdarPrevTSXContent(
    state: State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    val title = stringResource(Res.string.ebitdar_previous_tsx_widget_name)

    val widgetState: HaloStatisticWidgetState = when (state) {
        is State.Content -> {
            val content = state.data
            // Every branch below tests !notInPlan, which equals isAbovePlan. For example, with
            // isAbovePlan true, notInPlan is false, so the text uses color2Highest, the card uses
            // color2, the label uses color2Lowest and the achieved string is shown. With false,
            // the color3 variants and the not-achieved string are used.
            val notInPlan = !content.isAbovePlan
            val color = if (!notInPlan) {
                HaloTheme.colors.ext.color2Highest
            } else {
                HaloTheme.colors.ext.color3Highest
            }
            val bgColor = if (!notInPlan) {
                HaloTheme.colors.ext.color2
            } else {
                HaloTheme.colors.ext.color3
            }
            // The month string, the click specs and the card background are passed positionally,
            // and the trailing lambda supplies the body. The click specs tie navigateToDetails to
            // the same accent color as the headline.
            HaloStatisticWidgetState.Success(
                content.monthDt,
                HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, color),
                bgColor,
            ) {
                // The percentage is the large accent-colored figure, and the absolute fact amount
                // is the secondary text.
                HaloStatisticHeadline(
                    mainText = content.lastMonthFactPercent,
                    mainTextColor = color,
                    additionalText = content.lastMonthFact,
                )
                val colorBg = if (!notInPlan) {
                    HaloTheme.colors.ext.color2Lowest
                } else {
                    HaloTheme.colors.ext.color3Lowest
                }
                HaloSmallLabel(
                    contentColor = color,
                    backgroundColor = colorBg,
                ) {
                    val goalText = if (!notInPlan) {
                        stringResource(Res.string.ebitdar_previous_tsx_widget_goal_achieved)
                    } else {
                        stringResource(Res.string.ebitdar_previous_tsx_widget_goal_not_achieved)
                    }
                    // The fixed test tag lets UI tests find this goal text node.
                    Text(
                        text = goalText,
                        modifier = Modifier.testTag("EBITDAR_PREVIOUS_GOAL_TSX"),
                    )
                }
                Spacer(Modifier.height(4.dp))
                // The format arguments are the plan percent, then the plan amount, so their order
                // must match the placeholders in the plan string resource.
                Text(
                    text = stringResource(
                        Res.string.ebitdar_previous_tsx_widget_plan,
                        content.lastMonthPlanPercent,
                        content.lastMonthPlan,
                    ),
                    modifier = Modifier.testTag("EBITDAR_PREVIOUS_PLAN_TSX"),
                )
            }
        }
        // The placeholder layout only shapes the loading skeleton and needs no data.
        State.Loading -> HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        State.Empty -> HaloStatisticWidgetState.Empty()
        // The retry action in the error state uses onRefresh, which posts Intent.Refresh to the
        // component.
        State.Error -> HaloStatisticWidgetState.Error(onRefresh)
    }

    HaloStatisticWidget(
        title = title,
        state = widgetState,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun EbitdarPrevTSXContentPreview() {
    // The sample state is wrapped in the theme preview container, because the colors come from
    // HaloTheme.
    HaloThemeFlowColumnPreview {
        EbitdarPrevTSXContent(
            state = State.Content(
                data = ebitdarPrevWidgetDataPreview,
            ),
            navigateToDetails = {},
            onRefresh = {}
        )
    }
}

/**
 * Because isAbovePlan is true, the preview only ever shows the goal-achieved colors and text.
 */
private val ebitdarPrevWidgetDataPreview = EbitdarPrevTSXUI(
    monthDt = "июль",
    periodDelta = "+2,1 %",
    monthPlan = "1 200 000 ₽",
    lastMonthPlan = "1 150 000 ₽",
    lastMonthFact = "1 180 000 ₽",
    lastMonthFactPercent = "10,2 %",
    lastMonthPlanPercent = "9,8 %",
    updatedAt = "14 сентября, 15:44",
    isAbovePlan = true,
)
