/*
 * Renders the EBITDAR forecast statistic widget for an EbitdarForecastTS5Component. The Content
 * extension reads the component's current UI state inside BaseComponentContent and builds a
 * refresh callback that posts RefreshClicked. It passes both to a private composable. That
 * composable maps the state to a HaloStatisticWidgetState and draws HaloStatisticWidget under a
 * fixed title. For loaded data, a single above-or-below-plan flag picks the color set and badge
 * text, and a preview shows the loading layout.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_follows_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_not_follows_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_plan
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component.EbitdarForecastTS5Component

@Composable
internal fun EbitdarForecastTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    // uiState is read inside this block, so a state change recomposes only the widget content
    // built here.
    BaseComponentContent(this) {
        val state = uiState.value
        // Keying remember on the component keeps one lambda instance across recompositions, and a
        // new one is made only when the component instance changes.
        val onRefreshClick: () -> Unit = remember(this@Content) {
            { this@Content.postIntent(EbitdarForecastTS5Component.Intent.RefreshClicked) }
        }
        EbitdarForecastTS5ComponentContent(
            state, modifier, navigateToDetails, onRefreshClick
        )
    }
}

@Composable
private fun EbitdarForecastTS5ComponentContent(
    state: EbitdarForecastTS5Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val title = stringResource(Res.string.ebitdar_forecast_widget_name)
    // The when is used as a value without an else branch, so every State case must be handled
    // here.
    val widgetState = when (state) {
        EbitdarForecastTS5Component.State.Loading -> HaloStatisticWidgetState.Loading(
            HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )
        // The retry action of the error layout is a remembered wrapper around onRefreshClick,
        // rebuilt only when that callback changes.
        EbitdarForecastTS5Component.State.Error -> HaloStatisticWidgetState.Error(
            remember(onRefreshClick) { { onRefreshClick() } })

        EbitdarForecastTS5Component.State.Empty -> HaloStatisticWidgetState.Empty()
        is EbitdarForecastTS5Component.State.Content -> {
            val data = state.data
            // When isAbovePlan is false, every color and the badge text below come from the color3
            // family and the not-follows-plan string; when it is true, they come from color2 and
            // follows-plan.
            val isBelowPlan = !data.isAbovePlan
            // The Highest shade is used for the headline text, the badge text color and the click
            // highlight.
            val color = when {
                isBelowPlan -> HaloTheme.colors.ext.color3Highest
                else -> HaloTheme.colors.ext.color2Highest
            }
            // The base shade feeds the widget gradient.
            val barColor = when {
                isBelowPlan -> HaloTheme.colors.ext.color3
                else -> HaloTheme.colors.ext.color2
            }
            // The Lowest shade is the badge background, so it pairs with the Highest text color.
            val badgeColor = when {
                isBelowPlan -> HaloTheme.colors.ext.color3Lowest
                else -> HaloTheme.colors.ext.color2Lowest
            }

            val badgeText = when {
                isBelowPlan -> stringResource(Res.string.ebitdar_forecast_widget_not_follows_plan)
                else -> stringResource(Res.string.ebitdar_forecast_widget_follows_plan)
            }
            // The subtitle shows the month name, and tapping the widget calls navigateToDetails.
            // The plan line below fills its string resource with planValuesPct and then
            // planValues, and it carries the test tag EBITDAR_PLAN_TS5.
            HaloStatisticWidgetState.Success(
                subtitle = data.monthName,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, color),
                gradientColor = barColor,
                content = {
                    HaloStatisticHeadline(
                        data.forecastPct, mainTextColor = color, additionalText = data.forecastValue
                    )

                    HaloSmallLabel(
                        backgroundColor = badgeColor,
                        contentColor = color,
                    ) {
                        Text(badgeText)
                    }

                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(
                            Res.string.ebitdar_forecast_widget_plan,
                            data.planValuesPct,
                            data.planValues
                        ),
                        modifier = Modifier.testTag("EBITDAR_PLAN_TS5")
                    )
                },
            )
        }
    }
    // The title is passed the same way in every state, and only the body changes.
    HaloStatisticWidget(
        title,
        state = widgetState,
        modifier = modifier
    )
}

@Composable
@Preview
private fun EbitdarForecastTS5ComponentContentPreview() {
    // The preview renders only the Loading state with no-op callbacks, so no component instance is
    // needed.
    HaloThemeFlowColumnPreview {
        EbitdarForecastTS5ComponentContent(
            state = EbitdarForecastTS5Component.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {}
        )
    }
}
