/*
 * Renders a statistic widget for an OosWidgetComponent by turning its OosState into a
 * HaloStatisticWidgetState. The public Content extension reads the component's current uiState
 * inside BaseComponentContent and passes it to a private stateless composable, along with a
 * refresh callback that posts OosIntent.RefreshClicked. That composable maps each OosWidgetState
 * case to one widget state. Content builds a three-row body with a progress chart and amount
 * labels, Empty and Loading map to fixed placeholders, and Error wires in the refresh callback. A
 * preview feeds fixed sample data straight into the stateless composable, bypassing the component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_widget_available
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_widget_missing
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_widget_missing_amount
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticProgressChart
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticProgressChartDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.OosIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.OosState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.OosWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component.OosWidgetState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.OosUi

/**
 * Entry point for callers: the caller supplies navigation, and the component itself supplies state
 * and the refresh intent.
 */
@Composable
fun OosWidgetComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        // The refresh lambda is remembered with the component as its key, so the child gets the
        // same callback instance across recompositions and a new one only when the component
        // changes.
        OosWidgetComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) { { postIntent(OosIntent.RefreshClicked) } },
        )
    }
}

/**
 * Stateless because it takes plain values and callbacks, which lets the preview drive it without a
 * component.
 */
@Composable
private fun OosWidgetComponentContent(
    state: OosState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // The title is fixed for every state; only the state argument varies with widgetState.
    HaloStatisticWidget(
        modifier = modifier,
        title = stringResource(Res.string.oos_widget_name),
        state =
            when (val widgetState = state.widgetState) {
                is OosWidgetState.Content -> {
                    // A null missing value counts as 0. For example, a value of 0 or null gives
                    // onSurface, while a value of 7 gives color3Highest, so only a non-zero
                    // missing share is highlighted.
                    val missingColor =
                        if ((widgetState.oosUi.missingProgress.value ?: 0) == 0) {
                            HaloTheme.colors.onSurface
                        } else {
                            HaloTheme.colors.ext.color3Highest
                        }

                    // clickSpecs is built only when hasDetail is true; otherwise it is null and
                    // navigateToDetails is never attached to the widget.
                    HaloStatisticWidgetState.Success(
                        clickSpecs =
                            if (widgetState.oosUi.hasDetail) {
                                HaloStatisticWidgetState.Success.ClickSpecs(
                                    onClick = navigateToDetails,
                                    goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                                )
                            } else {
                                null
                            },
                        subtitle = widgetState.oosUi.period,
                        content = {
                            Column(
                                Modifier.wrapContentHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The first row holds the chart and the formatted progress figure
                                // side by side, vertically centred.
                                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                    // Progress is a percentage, so it is divided by 100. For
                                    // example, 93 becomes 0.93, and a null value falls back to 0f.
                                    // There is no clamping, so the fraction is whatever value/100
                                    // yields.
                                    HaloStatisticProgressChart(
                                        doneFraction = (widgetState.oosUi.progress.value?.div(100f)) ?: 0f,
                                        useAdditionalArcInsteadOfBackground = true,
                                        colors =
                                            HaloStatisticProgressChartDefaults.colors(
                                                done = HaloTheme.colors.ext.color2,
                                                ongoing = HaloTheme.colors.ext.color3High,
                                            ),
                                    )

                                    // Shows the preformatted progress text (such as "93%") rather
                                    // than the raw number used for the chart.
                                    Text(
                                        modifier = Modifier.padding(start = HaloTheme.spacings.m3),
                                        text = widgetState.oosUi.progress.formatted,
                                        color = HaloTheme.colors.onSurface,
                                        style = HaloTheme.typography.headlineSmall,
                                    )
                                }
                                // The second row pairs the preformatted available amount with its
                                // label; the label uses outlineVariant so the figure stands out.
                                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                    Text(
                                        text = widgetState.oosUi.availableAmount,
                                        color = HaloTheme.colors.onSurface,
                                        style = HaloTheme.typography.bodySmall,
                                    )

                                    // The m2 start padding separates the label from the figure
                                    // before it, matching the missing row below.
                                    Text(
                                        modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                                        text = stringResource(Res.string.oos_widget_available),
                                        color = HaloTheme.colors.outlineVariant,
                                        style = HaloTheme.typography.bodySmall,
                                    )
                                }
                                // The third row mirrors the available row, but its figure text is
                                // built from a resource template.
                                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                    // The template takes two arguments in this order: the
                                    // formatted missing percentage, then the missing amount
                                    // string. It is coloured by missingColor, so a non-zero
                                    // missing share is emphasised.
                                    Text(
                                        text =
                                            stringResource(
                                                Res.string.oos_widget_missing_amount,
                                                widgetState.oosUi.missingProgress.formatted,
                                                widgetState.oosUi.missingAmount,
                                            ),
                                        color = missingColor,
                                        style = HaloTheme.typography.bodySmall,
                                    )

                                    Text(
                                        modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                                        text = stringResource(Res.string.oos_widget_missing),
                                        color = HaloTheme.colors.outlineVariant,
                                        style = HaloTheme.typography.bodySmall,
                                    )
                                }
                            }
                        },
                    )
                }
                // Empty carries no callbacks, so no refresh is offered in this state.
                OosWidgetState.Empty -> HaloStatisticWidgetState.Empty()
                // Only the Error state exposes onRefreshClick, which sends
                // OosIntent.RefreshClicked through the component.
                OosWidgetState.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
                // The loading placeholder layout is fixed to one big block, a spacer and one small
                // block.
                OosWidgetState.Loading ->
                    HaloStatisticWidgetState.Loading(
                        HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL,
                    )
            },
    )
}

/**
 * The preview passes sample data positionally into OosUi. The two RawInt arguments, 93 and 7, add
 * up to 100, and the fixed height keeps the widget at a set size.
 */
@Preview
@Composable
private fun OosWidgetComponentContentPreview() {
    // No-op callbacks stand in for navigation and refresh, so clicking in the preview does
    // nothing.
    OosWidgetComponentContent(
        modifier = Modifier.height(130.dp),
        state =
            OosState(
                widgetState =
                    OosWidgetState.Content(
                        oosUi =
                            OosUi(
                                "16.04.2026",
                                true,
                                "ноябрь",
                                5439.toUi(),
                                5081.toUi(),
                                358.toUi(),
                                RawInt(value = 93, formatted = "93%"),
                                RawInt(value = 7, formatted = "7%"),
                                "red",
                            ),
                    ),
            ),
        navigateToDetails = remember { {} },
        onRefreshClick = remember { {} },
    )
}
