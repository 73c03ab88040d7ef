/*
 * Renders the monthly losses widget for a LossesMonthTS5Component by mapping its State onto the
 * design system's HaloStatisticWidget states. The public Content extension reads the current
 * uiState value and turns a refresh tap into a RefreshClicked intent, then hands both to a private
 * stateless composable. That composable chooses Loading, Error, Empty or Success. In the Success
 * case a single flag, isAbovePlan, picks the whole colour family and the label text. A private
 * preview renders the stateless composable with fixed states and no-op callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_inter_inventory_ts5_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_in_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_out_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_plan_losses
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.formatWithComma
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component.State

/**
 * Entry point for callers that hold the component. Navigation stays with the caller through
 * navigateToDetails, while refresh goes back into the component as an intent.
 */
@Composable
fun LossesMonthTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(this) {
    // uiState.value is read inside the BaseComponentContent lambda, so the latest state is passed
    // down on each recomposition. The inner composable never touches the component itself.
    LossesMonthTS5ComponentContent(
        state = uiState.value,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefreshClick = { postIntent(Intent.RefreshClicked) }
    )
}

/**
 * Kept free of the component so it can be previewed and tested with any State and callbacks. The
 * when below has one branch for each State case it maps.
 */
@Composable
private fun LossesMonthTS5ComponentContent(
    state: State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.losses_inter_inventory_ts5_widget_name),
        state = when (state) {
            // While data is loading, the widget shows a placeholder skeleton instead of an empty
            // body.
            State.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
            // The retry action calls onRefreshClick, which Content turns into
            // postIntent(Intent.RefreshClicked).
            State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            State.Empty -> HaloStatisticWidgetState.Empty()
            is State.Content -> {
                // This one flag drives every colour choice and the label text below. When
                // isAbovePlan is true, the headline, the click icon and the label text use
                // color3Highest, the gradient uses color3, the label background uses color3Lowest
                // and the text is the out-of-plan string. When it is false, the same slots use the
                // color2 variants and the in-plan string.
                val notInPlan = state.isAbovePlan
                // Shared by the headline text, the go-to-metrics icon and the label content, so
                // those three always match.
                val progressColor = if (notInPlan) HaloTheme.colors.ext.color3Highest
                else HaloTheme.colors.ext.color2Highest
                // The whole card is clickable through clickSpecs and opens details via
                // navigateToDetails. The month name is shown as the subtitle.
                HaloStatisticWidgetState.Success(
                    subtitle = state.monthName,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = progressColor
                    ),
                    gradientColor = if (notInPlan) HaloTheme.colors.ext.color3
                    else HaloTheme.colors.ext.color2,
                    content = {
                        HaloStatisticHeadline(
                            mainText = state.factLossesPct,
                            additionalText = state.factLossesValue,
                            mainTextColor = progressColor
                        )
                        HaloSmallLabel(
                            backgroundColor = if (notInPlan) HaloTheme.colors.ext.color3Lowest
                            else HaloTheme.colors.ext.color2Lowest,
                            contentColor = progressColor,
                            content = {
                                Text(
                                    text = if (notInPlan)
                                        stringResource(Res.string.losses_month_ts5_out_plan)
                                    else
                                        stringResource(Res.string.losses_month_ts5_in_plan)
                                )
                            }
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The caption and the value sit in one vertically centred Row and use
                            // the same small muted style, so they read as a single line.
                            Text(
                                text = stringResource(Res.string.losses_month_ts5_plan_losses),
                                style = HaloTheme.typography.bodySmall,
                                color = HaloTheme.colors.outlineVariant,
                                textAlign = TextAlign.Center,
                            )
                            // The test tag lets UI tests find the plan losses value node by a
                            // fixed name.
                            Text(
                                text = state.planLossesPct.formatWithComma(),
                                modifier = Modifier
                                    .testTag("LOSSES_MONTH_PLAN_TS5"),
                                style = HaloTheme.typography.bodySmall,
                                color = HaloTheme.colors.outlineVariant,
                                textAlign = TextAlign.Center
                            )
                        }
                    },
                )
            }
        },
        modifier = modifier,
    )
}


/**
 * Stacks the three non-content states in one themed column, with callbacks that do nothing.
 */
@Composable
private fun LossesMonthTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        LossesMonthTS5ComponentContent(
            state = State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        LossesMonthTS5ComponentContent(
            state = State.Error,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        LossesMonthTS5ComponentContent(
            state = State.Empty,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
