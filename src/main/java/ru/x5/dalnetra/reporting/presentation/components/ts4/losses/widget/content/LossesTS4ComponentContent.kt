/*
 * Shows the losses widget for a LossesWidgetTS4Component by turning each of its UI states into a
 * HaloStatisticWidgetState. Content reads the current state inside BaseComponentContent and builds
 * a refresh callback that posts RefreshClicked. It passes both to a private composable that takes
 * no component, only plain state and callbacks. Error, Loading and EmptyData map to fixed widget
 * states, and only Content carries data: a headline plus plan and fact rows. The preview draws the
 * three fixed states with empty callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.content

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts4_widget_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts4_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts4_widget_plan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component.LossesWidgetTS4Component

@Composable
fun LossesWidgetTS4Component.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        // The state is read here and passed down as a plain value, so the inner composable depends
        // only on its arguments and can be previewed without a component.
        val state = uiState.value

        // Keyed on the component, the lambda keeps its identity across recompositions and is
        // rebuilt only when the receiver changes, so the Error state is not handed a new callback
        // on every pass.
        val refresh = remember(this@Content) {
            { postIntent(LossesWidgetTS4Component.Intent.RefreshClicked) }
        }

        LossesWidgetComponentContent(
            modifier = modifier,
            state = state,
            navigateToDetails = navigateToDetails,
            onRefreshClick = refresh,
        )
    }
}

@Composable
private fun LossesWidgetComponentContent(
    state: LossesWidgetTS4Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.losses_ts4_widget_name),
        modifier = modifier,
        state = when (state) {
            // The refresh callback goes only to the Error state, so retrying is offered only after
            // a failure.
            LossesWidgetTS4Component.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
            // The placeholder shape matches the Content layout of one headline and two smaller
            // rows.
            LossesWidgetTS4Component.State.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
            LossesWidgetTS4Component.State.EmptyData -> HaloStatisticWidgetState.Empty()
            is LossesWidgetTS4Component.State.Content -> {
                val data = state.data
                // The palette comes from a color string in the data: main tints the headline and
                // the details icon, and gradient tints the widget background.
                val colors = getWidgetColorsByString(data.primaryColor)

                // In this state a click on the widget calls navigateToDetails, and the period is
                // shown as the subtitle.
                HaloStatisticWidgetState.Success(
                    subtitle = data.period,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = colors.main
                    ),
                    gradientColor = colors.gradient,
                ) {
                    HaloStatisticHeadline(
                        mainText = data.primaryText,
                        mainTextColor = colors.main,
                    )
                    WidgetInfo(
                        title = stringResource(Res.string.losses_ts4_widget_plan),
                        valuePercent = data.planPctFmt,
                        valueRub = data.planRubFmt,
                        modifier = Modifier.testTag("LOSSES_PLAN_TSHD"),
                    )
                    WidgetInfo(
                        title = stringResource(Res.string.losses_ts4_widget_fact),
                        valuePercent = data.factPctFmt,
                        valueRub = data.factRubFmt,
                        modifier = Modifier.testTag("LOSSES_FACT_TSHD"),
                    )
                }
            }
        }
    )
}

@Composable
private fun WidgetInfo(
    title: String,
    valuePercent: String,
    valueRub: String,
    modifier: Modifier = Modifier,
) {
    // The title is joined to the percent with no separator, so the title string must include its
    // own spacing; for example, "Plan " with "2.1%" and "150" gives "Plan 2.1%・150".
    Text(
        text = "$title$valuePercent・$valueRub",
        modifier = modifier,
    )
}

@Composable
@Preview
private fun LossesWidgetContentPreview() {
    // The Content state needs data, so only the three fixed states are drawn here, stacked in one
    // themed column.
    HaloThemeFlowColumnPreview {
        LossesWidgetComponentContent(
            state = LossesWidgetTS4Component.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        LossesWidgetComponentContent(
            state = LossesWidgetTS4Component.State.Error,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        LossesWidgetComponentContent(
            state = LossesWidgetTS4Component.State.EmptyData,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
