/*
 * Renders the cafe traffic widget by turning the component's state into a HaloStatisticWidget
 * state. The public Content extension reads the component's uiState and passes it to the private
 * renderer. That renderer maps each CafeTrafficWidgetState case to a loading, error, empty or
 * success widget state. Refresh taps go back to the component as a RefreshClicked intent. Taps on
 * details go to the caller's navigateToDetails callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_traffic_last_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_traffic_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficWidgetState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.model.CafeTrafficUi

@Composable
fun CafeTrafficWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // The cast with as requires this component's uiState to hold a CafeTrafficState; any other
    // type throws ClassCastException during composition.
    BaseComponentContent(this) {
        // this@Content is needed so the refresh lambda posts the intent to the component itself
        // rather than to the receiver of the BaseComponentContent block.
        CafeTrafficWidgetComponentContent(
            state = uiState.value as CafeTrafficState,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { this@Content.postIntent(CafeTrafficIntent.RefreshClicked) },
        )
    }
}

@Composable
private fun CafeTrafficWidgetComponentContent(
    state: CafeTrafficState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val title = stringResource(Res.string.cafe_traffic_widget_name)
    // The inner state shadows the parameter, so inside the when it means the widget state, and the
    // Content branch smart-casts it to reach cafeTrafficUi. The when has no else, so any new
    // widget state case needs its own branch here.
    val contentState =
        when (val state = state.widgetState) {
            // While loading, the widget shows a placeholder of one big line, a spacer and one
            // small line.
            CafeTrafficWidgetState.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL
            )
            // Only the error state receives onRefreshClick, so a refresh can be requested from
            // this file only after a failure.
            CafeTrafficWidgetState.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            CafeTrafficWidgetState.Empty -> HaloStatisticWidgetState.Empty()
            is CafeTrafficWidgetState.Content -> {
                // The color string is resolved once. Its main color tints the go-to-metrics icon,
                // the current traffic value and the percentage. Its gradient color goes to the
                // widget's gradientColor.
                val colors = getWidgetColorsByString(state.cafeTrafficUi.color)
                // When hasDetail is false, clickSpecs is null, so navigateToDetails is not
                // attached to the widget.
                HaloStatisticWidgetState.Success(
                    subtitle = state.cafeTrafficUi.weekInfo,
                    clickSpecs = if (state.cafeTrafficUi.hasDetail) HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = colors.main
                    )
                    else null,
                    gradientColor = colors.gradient,
                    content = {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The current traffic value is the large headline and the only text
                            // with top padding.
                            Text(
                                text = state.cafeTrafficUi.currentTraffic,
                                modifier = Modifier.padding(top = HaloTheme.spacings.m3),
                                color = colors.main,
                                style = HaloTheme.typography.headlineSmall,
                            )
                            // This fixed last-week label uses the neutral outlineVariant color,
                            // not the traffic color.
                            Text(
                                text = stringResource(Res.string.cafe_traffic_last_week),
                                color = HaloTheme.colors.outlineVariant,
                                style = HaloTheme.typography.bodySmall,
                            )
                            // The last-week value and the percentage sit side by side. The m2 end
                            // padding on the value is the only gap between them.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Text(
                                    text = state.cafeTrafficUi.lastWeekTraffic,
                                    modifier = Modifier.padding(end = HaloTheme.spacings.m2),
                                    color = HaloTheme.colors.onSurface,
                                    style = HaloTheme.typography.bodySmall,
                                )
                                Text(
                                    text = state.cafeTrafficUi.trafficPct,
                                    color = colors.main,
                                    style = HaloTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                )
            }
        }
    // The same title is shown in every state. Only the body changes with contentState.
    HaloStatisticWidget(
        title = title,
        state = contentState,
        modifier = modifier
    )
}

/**
 * The preview passes fixed sample data that takes the success branch. With hasDetail true, the
 * icon is clickable. For example, 1999 against 1800 with 1.43 shown as the percentage, all
 * formatted through toUi. The height is fixed at 130 dp.
 */
@Composable
private fun CafeTrafficWidgetComponentContentPreview() {
    CafeTrafficWidgetComponentContent(
        state = CafeTrafficState(
            widgetState = CafeTrafficWidgetState.Content(
                CafeTrafficUi(
                    weekInfo = "ноябрь",
                    currentTraffic = 1999.toUi(),
                    lastWeekTraffic = 1800.toUi(),
                    trafficPct = 1.43.toUi(),
                    color = "green",
                    hasDetail = true
                ),
            ),
        ),
        modifier = Modifier.height(130.dp),
        navigateToDetails = { },
        onRefreshClick = { },
    )
}
