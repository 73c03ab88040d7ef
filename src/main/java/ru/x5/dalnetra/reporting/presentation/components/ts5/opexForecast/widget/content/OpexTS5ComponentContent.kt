/*
 * Renders the opex forecast widget for a component. The public Content extension reads the
 * component's current UI state inside BaseComponentContent and passes it, with a refresh callback
 * that posts RefreshClicked, to a private layout function. That function maps each component state
 * (Loading, Error, Empty or Content) to a HaloStatisticWidgetState. It then hands that state to
 * HaloStatisticWidget together with a localized title. In the Content case, one isAbovePlan flag
 * picks a whole palette and label text, so the icon, headline, gradient and label always agree. A
 * preview at the end renders the layout with sample content.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import co.touchlab.kermit.Logger

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_follows_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_not_follows_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.opex_forecast_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.OpexTS5Component

/**
 * Виджет опекс с прогнозом
 */
@Composable
fun OpexTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        // Takes the current value of uiState at this composition and passes it on as a plain state
        // object, so the layout below never touches the component directly.
        val ebitdaState = uiState.value
        // Keyed on the component so the lambda keeps its identity across recompositions and is
        // rebuilt only when a different component is the receiver.
        val onRefresh = remember(this@Content) {
            { this@Content.postIntent(OpexTS5Component.Intent.RefreshClicked) }
        }
        OpexTS5ComponentContent(
            modifier = modifier,
            state = ebitdaState,
            navigateToDetails = navigateToDetails,
            onRefreshClick = onRefresh,
        )
    }
}

/**
 * Раскладка виджета с разными состояниями
 */
@Composable
private fun OpexTS5ComponentContent(
    state: OpexTS5Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // Resolved before the state switch because the title is shown in every state, including
    // loading and error.
    val title = stringResource(Res.string.opex_forecast_widget_name)
    // Used as an expression, so the when must cover every state and yield exactly one widget
    // state.
    val widgetState = when (state) {
        OpexTS5Component.State.Loading -> {
            // Loading carries only a placeholder shape and no callbacks, so nothing is clickable
            // while data loads.
            HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
        }

        OpexTS5Component.State.Error -> {
            // Remembered against onRefreshClick so the wrapped callback is recreated only when the
            // refresh callback changes. A retry tap logs at error level and then calls
            // onRefreshClick, which from Content posts RefreshClicked.
            val onRefresh: () -> Unit = remember(onRefreshClick) {
                {
                    Logger.e("onRefresh")
                    onRefreshClick()
                }
            }
            HaloStatisticWidgetState.Error(onRefresh)
        }

        OpexTS5Component.State.Empty -> {
            // Empty is built without a refresh callback.
            HaloStatisticWidgetState.Empty()
        }

        is OpexTS5Component.State.Content -> {
            with(state) {
                // When true, the color2 shades and the follows-plan string are used. When false,
                // the color3 shades and the not-follows-plan string are used.
                val inPlan = isAbovePlan
                // The Highest shade is reused for the details icon, the headline text and the
                // label content.
                val backgroundColorHighest: Color =
                    if (inPlan)
                        HaloTheme.colors.ext.color2Highest
                    else HaloTheme.colors.ext.color3Highest
                val backgroundColor: Color = if (inPlan)
                    HaloTheme.colors.ext.color2
                else HaloTheme.colors.ext.color3
                val labelBgColor: Color = if (inPlan)
                    HaloTheme.colors.ext.color2Lowest
                else HaloTheme.colors.ext.color3Lowest
                val labelText = if (inPlan)
                    stringResource(Res.string.ebitdar_forecast_widget_follows_plan)
                else stringResource(Res.string.ebitdar_forecast_widget_not_follows_plan)
                // A click anywhere on the success widget calls navigateToDetails. The plan line
                // formats planValuesPct first and planValues second, so their order must match the
                // placeholders in the plan string.
                HaloStatisticWidgetState.Success(
                    subtitle = monthName,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = backgroundColorHighest,
                    ),
                    gradientColor = backgroundColor,
                    content = {
                        // Прогноз
                        HaloStatisticHeadline(
                            mainText = forecastPct,
                            mainTextColor = backgroundColorHighest,
                            additionalText = forecastValue
                        )
                        // Сигнализатор текущего процента по сравеннию с прогнозом
                        HaloSmallLabel(
                            backgroundColor = labelBgColor,
                            contentColor = backgroundColorHighest
                        ) {
                            // Shows the string chosen by inPlan, on the Lowest shade of the same
                            // palette.
                            Text(labelText)
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // Надпись с планом
                        Text(
                            text = stringResource(
                                Res.string.ebitdar_forecast_widget_plan,
                                planValuesPct,
                                planValues
                            ), modifier = Modifier.testTag("OPEX_FORECAST_PLAN_TS5")
                        )
                    })
            }
        }
    }
    // The modifier and title are the same for every state, so only widgetState changes what is
    // drawn.
    HaloStatisticWidget(
        modifier = modifier,
        title = title,
        state = widgetState,
    )

}


/**
 * Renders the layout in the theme preview column with sample Content values and empty callbacks,
 * so nothing navigates or refreshes.
 */
@Composable
private fun EbitdarTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        OpexTS5ComponentContent(
            modifier = Modifier,
            state = OpexTS5Component.State.Content(
                "Апрель",
                planValues = "0,6pp",
                planValuesPct = "плана",
                forecastPct = "7,1%",
                forecastValue = "200,0 mln",
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
    }
}
