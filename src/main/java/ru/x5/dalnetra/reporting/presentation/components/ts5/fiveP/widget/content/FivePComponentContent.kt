/*
 * Renders the five-P statistic widget. A FivePWidgetComponent extension reads the component's UI
 * state inside MviComponentContent and passes it, with a remembered refresh callback, to a
 * stateless composable. That composable turns each FivePWidgetState case into a
 * HaloStatisticWidgetState and draws it in one HaloStatisticWidget under a localized title.
 * Content shows a coloured headline with a target label, a progress bar and a week-over-week
 * change row. Error offers a retry that posts RefreshClicked back to the component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.five_p_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.five_p_widget_previous_week
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component.FivePWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component.FivePWidgetIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component.FivePWidgetState

@Composable
fun FivePWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    MviComponentContent(this) {
        val dataState = uiState.value
        // Keyed on the component, so the same lambda instance reaches the widget on every
        // recomposition and is rebuilt only when a different component is passed in.
        val onRefreshClick = remember(this@Content) {
            { this@Content.postIntent(FivePWidgetIntent.RefreshClicked) }
        }

        // Gets plain state and callbacks, so it can also be called without a component.
        FivePComponentContent(
            state = dataState,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = onRefreshClick
        )
    }
}

@Composable
fun FivePComponentContent(
    state: FivePWidgetState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // The when is used as a value, so it must cover every FivePWidgetState case.
    val statisticWidgetState = when (state) {
        is FivePWidgetState.Content -> {
            val contentData = state.divePUi
            // The week number becomes the subtitle, and the trailing composable lambda is the body
            // drawn on success.
            HaloStatisticWidgetState.Success(
                subtitle = contentData.weekNum,
            ) {
                // Each colour string from the data is resolved to a palette. The headline and
                // arrow text use only its main colour, while the target label keeps the whole
                // palette for its lowest and highest shades.
                val indicatorColor = getWidgetColorsByString(value = contentData.mainColor).main
                val indicatorTargetColor = getWidgetColorsByString(
                    value = contentData.targetFivePColor
                )
                val arrowTextColor = getWidgetColorsByString(
                    value = contentData.dynamicValuePrevWeekColor
                ).main

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HaloStatisticHeadline(
                        mainText = contentData.metricFivePPct.formatted,
                        mainTextColor = indicatorColor
                    )
                    // The target label uses the lowest shade as its background and the highest
                    // shade as its text, both taken from the target colour string.
                    HaloSmallLabel(
                        backgroundColor = indicatorTargetColor.lowest,
                        contentColor = indicatorTargetColor.highest
                    ) {
                        Text(text = contentData.targetFivePText)
                    }
                }

                // The weighted spacer takes the remaining height, so the progress bar and change
                // row sit at the bottom of the widget body.
                Spacer(modifier = Modifier.weight(1f))
                // A null percentage falls back to 0f, so the bar shows as empty. Otherwise the
                // value is passed unchanged as a Float: for example, 73.5 becomes 73.5f.
                FivePProgressBar(
                    coveringPercent = contentData.metricFivePPct.value?.toFloat() ?: 0f,
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m3)
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The change text gets its colour from dynamicValuePrevWeekColor. The test
                    // tags on both texts let UI tests find them.
                    Text(
                        text = contentData.dynamicValuePrevWeekPrc,
                        color = arrowTextColor,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.testTag("Five_P_dynamicValuePrevWeekPrc")
                    )
                    Text(
                        text = stringResource(Res.string.five_p_widget_previous_week),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.testTag("Five_P_dynamicValuePrevWeekPrcText")
                    )
                }
            }
        }

        FivePWidgetState.Error -> {
            // The widget's refresh action calls onRefreshClick, which posts RefreshClicked to the
            // component.
            HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )
        }

        FivePWidgetState.Loading -> {
            // The placeholder type sets the shape of the skeleton shown while data loads.
            HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL,
            )
        }

        FivePWidgetState.Empty -> {
            HaloStatisticWidgetState.Empty()
        }
    }

    HaloStatisticWidget(
        modifier = modifier,
        title = stringResource(Res.string.five_p_widget_name),
        state = statisticWidgetState,
    )
}

@Composable
private fun FivePComponentContentPreview() {
    HaloThemeFlowColumnPreview {

    }
}
