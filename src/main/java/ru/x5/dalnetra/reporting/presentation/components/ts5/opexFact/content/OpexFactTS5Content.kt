/*
 * Renders the OPEX fact widget for its component. The public Content extension reads the
 * component's current UI state inside BaseComponentContent and passes it to a private composable.
 * That composable maps each state onto a HaloStatisticWidget state. Loading, Error and Empty map
 * to stock widget states, while Content builds a Success state whose colours and label text all
 * follow isAbovePlan. Refresh posts a RefreshClicked intent back to the component, and navigation
 * to details comes from the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.content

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.opex_fact_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.component.OpexFactTS5Component

@Composable
fun OpexFactTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        // The cast assumes uiState always holds an OpexFactTS5Component.State; any other value
        // throws ClassCastException here.
        val state = uiState.value as OpexFactTS5Component.State

        // The refresh lambda is remembered with the component as key, so recompositions reuse one
        // callback instance and a new one is built only when the component itself changes.
        OpexFactTS5Content(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                { this@Content.postIntent(OpexFactTS5Component.Intent.RefreshClicked) }
            })
    }
}

@Composable
private fun OpexFactTS5Content(
    state: OpexFactTS5Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // The resource title is shared by every state; the Content branch shows the month separately
    // as the subtitle.
    val title = stringResource(Res.string.opex_fact_widget_name)
    HaloStatisticWidget(
        title = title,
        state = when (state) {
            // The loading skeleton uses one big and two small placeholder blocks to match the
            // headline-plus-two-lines layout of the Success content.
            OpexFactTS5Component.State.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
            // Error carries onRefreshClick, so the widget's retry action reaches the component as
            // a RefreshClicked intent.
            OpexFactTS5Component.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
            // Empty uses the widget's default empty appearance with no extra callbacks.
            OpexFactTS5Component.State.Empty -> HaloStatisticWidgetState.Empty()
            is OpexFactTS5Component.State.Content -> {
                // One flag picks a whole palette. When true, the text and icon use color2Highest,
                // the gradient uses color2 and the label background uses color2Lowest. When false,
                // the same three roles use the color3 variants.
                val isAbovePlan = state.isAbovePlan
                val healthyColor = if (isAbovePlan)
                    HaloTheme.colors.ext.color2Highest
                else
                    HaloTheme.colors.ext.color3Highest
                // This local shadows the outer title, so the widget title stays the resource
                // string and the month name becomes the subtitle.
                val title = state.monthName
                val bgColor = if (isAbovePlan) HaloTheme.colors.ext.color2
                else HaloTheme.colors.ext.color3
                HaloStatisticWidgetState.Success(
                    subtitle = title,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = healthyColor,
                    ),
                    gradientColor = bgColor,
                    content = {
                        HaloStatisticHeadline(
                            mainText = state.forecastPct,
                            additionalText = state.forecastValue,
                            mainTextColor = healthyColor,
                        )

                        val labelColor = if (isAbovePlan)
                            HaloTheme.colors.ext.color2Lowest
                        else
                            HaloTheme.colors.ext.color3Lowest

                        HaloSmallLabel(
                            backgroundColor = labelColor,
                            contentColor = healthyColor
                        ) {
                            // The goal text reuses the ebitdar achieved or not-achieved strings,
                            // chosen by the same flag. The plan line below formats planValuesPct
                            // and planValues into the ebitdar plan string and carries a test tag.
                            Text(
                                text = if (isAbovePlan)
                                    stringResource(Res.string.ebitdar_previous_widget_goal_achieved)
                                else
                                    stringResource(Res.string.ebitdar_previous_widget_goal_not_achieved),
                            )
                        }

                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = stringResource(
                                Res.string.ebitdar_previous_widget_plan,
                                state.planValuesPct,
                                state.planValues
                            ),
                            modifier = Modifier.testTag("OPEX_FACT_PLAN_TS5")
                        )
                    }
                )
            }
        },
        modifier = modifier,
    )
}
