/*
 * Renders the previous-month EBITDAR widget by mapping the component's current UI state onto a
 * design-system statistic widget state. The Content extension reads uiState inside
 * BaseComponentContent and picks a Loading, Error, Empty or Success widget state. It then passes
 * that state, with a localized title, to HaloStatisticWidget. In the Content case, the isAbovePlan
 * flag chooses one of two color families and the goal-achieved or goal-not-achieved label. The
 * Error state retries by posting a Refresh intent back to the same component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_goal_achieved
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_goal_not_achieved
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_plan
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.component.EbitdarPreviousMonthTS5Component

/**
 * navigateToDetails is used only in the Success state's click specs; the other three states
 * receive no click handler from this function.
 */
@Composable
fun EbitdarPreviousMonthTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(component = this) {
        val state = uiState.value
        // The title is resolved before the when, so the same widget name is passed to
        // HaloStatisticWidget whatever the state is.
        val widgetName = stringResource(Res.string.ebitdar_previous_widget_name)

        // The when is used as a value and has no else branch, so it must cover every State
        // subtype; adding a new state means adding a branch here.
        val widgetState =
            when (state) {
                EbitdarPreviousMonthTS5Component.State.Loading -> {
                    HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
                }
                EbitdarPreviousMonthTS5Component.State.Error -> {
                    // remember keyed on the component keeps one retry lambda across recompositions
                    // and builds a new one only when the receiver instance changes.
                    val onErrorFix = remember(this@Content) {
                        { this@Content.postIntent(EbitdarPreviousMonthTS5Component.Intent.Refresh) } }
                    HaloStatisticWidgetState.Error(onErrorFix)
                }
                EbitdarPreviousMonthTS5Component.State.Empty -> {
                    HaloStatisticWidgetState.Empty()
                }
                is EbitdarPreviousMonthTS5Component.State.Content -> {
                    val widgetContent = state.data
                    // belowPlan drives every color and text choice below. For example, isAbovePlan
                    // = false gives a color3Highest headline, a color3 gradient, a color3Lowest
                    // label background and the not-achieved text, while true gives the matching
                    // color2 values and the achieved text.
                    val belowPlan = !widgetContent.isAbovePlan
                    val headlineColor =
                        if (belowPlan) HaloTheme.colors.ext.color3Highest
                        else HaloTheme.colors.ext.color2Highest
                    val monthName = widgetContent.monthName
                    val monthDecorationColor =
                        if (belowPlan) HaloTheme.colors.ext.color3
                        else HaloTheme.colors.ext.color2
                    // The go-to-metrics icon reuses headlineColor, so its tint always matches the
                    // headline.
                    val clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = headlineColor,
                    )
                    // The month name becomes the subtitle, forecastPct is the large headline and
                    // forecastValue the secondary text. The plan line passes planValuesPct and
                    // then planValues, in that order, to the plan string resource, and carries a
                    // test tag for UI tests.
                    HaloStatisticWidgetState.Success(
                        subtitle = monthName,
                        clickSpecs = clickSpecs,
                        gradientColor = monthDecorationColor,
                        content = {
                            HaloStatisticHeadline(
                                mainText = widgetContent.forecastPct,
                                mainTextColor = headlineColor,
                                additionalText = widgetContent.forecastValue
                            )

                            val labelColor =
                                if (belowPlan) HaloTheme.colors.ext.color3Lowest
                                else HaloTheme.colors.ext.color2Lowest

                            HaloSmallLabel(
                                contentColor = headlineColor,
                                backgroundColor = labelColor,
                                content = {
                                    Text(
                                        if (belowPlan)
                                            stringResource(Res.string.ebitdar_previous_widget_goal_not_achieved)
                                        else stringResource(Res.string.ebitdar_previous_widget_goal_achieved)
                                    )
                                }
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            Text(
                                modifier = Modifier.testTag("EBITDAR_PREVIOUS_PLAN_TS5"),
                                text = stringResource(
                                    Res.string.ebitdar_previous_widget_plan,
                                    widgetContent.planValuesPct,
                                    widgetContent.planValues
                                )
                            )
                        }
                    )
                }
            }
        // The caller's modifier is applied to the outer widget, not to the inner texts or labels.
        HaloStatisticWidget(
            title = widgetName,
            state = widgetState,
            modifier = modifier,
        )
    }
}
