/*
 * Renders the losses widget on the reporting screen. The Content extension reads the component's
 * current UI state inside BaseComponentContent. It passes that state, a navigation callback and a
 * refresh callback that posts RefreshClicked to LossesWidgetComponentContent. That function maps
 * each State variant to a HaloStatisticWidgetState and gives it to HaloStatisticWidget under a
 * fixed localized title. Only the Content variant builds a custom body, with a headline, a spacer
 * and a delta row.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_common_info
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.plus_sign
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.formatWithComma
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component.LossesWidgetComponent

@Composable
fun LossesWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(this) {
    // The state is read here and passed down as a plain value, so LossesWidgetComponentContent
    // does not depend on the component and can be previewed with any State.
    val state = uiState.value
    // Refresh callback is recreated only when the component instance changes
    val onRefreshClick = remember(this@Content) {
        { this@Content.postIntent(LossesWidgetComponent.Intent.RefreshClicked) }
    }
    LossesWidgetComponentContent(
        state,
        modifier,
        navigateToDetails,
        onRefreshClick,
    )
}

@Composable
fun LossesWidgetComponentContent(
    state: LossesWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val title = stringResource(Res.string.losses_widget_name)
    // The when is used as an expression without else, so it must cover every State variant; adding
    // a variant to State fails compilation until a branch is added here.
    val widgetState = when (state) {
        LossesWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL,
        )
        // The error widget's retry action is the remembered callback, so tapping it sends
        // RefreshClicked to the component.
        LossesWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
        LossesWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        is LossesWidgetComponent.State.Content -> {
            // The plus sign is chosen by totalLossesDeltaBiggerThanZero, not by the formatted
            // text; if formatting gives 1,5 and the flag is true the shown text is +1,5, otherwise
            // the formatted value is shown unchanged.
            val prcLosses = state.storeLossesDelta.formatWithComma()
                .let { value ->
                    if (state.totalLossesDeltaBiggerThanZero) {
                        "${stringResource(Res.string.plus_sign)}$value"
                    } else value
                }
            // The month becomes the subtitle, and clickSpecs makes the success widget open details
            // through navigateToDetails.
            HaloStatisticWidgetState.Success(
                subtitle = state.month,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                ),
            ) {
                // The loss ratio is the main text and the absolute losses value is the additional
                // text.
                HaloStatisticHeadline(
                    mainText = state.storeLossesRatio,
                    mainTextColor = HaloTheme.colors.onSurface,
                    additionalText = state.storeLosses,
                )
                // The weighted spacer fills the leftover space in the content scope, so the delta
                // row sits below the headline at the far end.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.testTag("LossesWidgetComponentContent_PRC_Losses"),
                        text = prcLosses,
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(Res.string.losses_common_info),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
    // The same title is shown in every state, and only the body varies with widgetState.
    HaloStatisticWidget(
        title = title,
        state = widgetState,
        modifier = modifier,
    )
}

@Composable
@Preview
private fun LossesWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The preview shows only the Loading state, with no-op callbacks.
        LossesWidgetComponentContent(
            LossesWidgetComponent.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
