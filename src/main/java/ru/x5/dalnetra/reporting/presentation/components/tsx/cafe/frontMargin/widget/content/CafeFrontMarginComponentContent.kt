/*
 * Draws the cafe front-margin widget from the state of a CafeFrontMarginWidgetComponent. The
 * Content extension reads the component's current uiState inside BaseComponentContent and passes
 * it to CafeFrontMarginComponentContent. It also turns refresh into a RefreshClicked intent and
 * passes the details navigation through unchanged. CafeFrontMarginComponentContent maps each State
 * case onto a HaloStatisticWidgetState, so one HaloStatisticWidget draws the loading, error, empty
 * and success looks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_widget_subtitle
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent

@Composable
fun CafeFrontMarginWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        // uiState.value is read again each time this block runs, and the plain State snapshot is
        // what goes down to the stateless content function.
        val state = uiState.value
        // The refresh lambda posts RefreshClicked back to the same component; below, only the
        // Error branch hands it to the widget.
        CafeFrontMarginComponentContent(
            state = state,
            modifier = modifier,
            onRefresh = { postIntent(CafeFrontMarginWidgetComponent.Intent.RefreshClicked) },
            navigateToDetails = navigateToDetails
        )
    }
}

@Composable
internal fun CafeFrontMarginComponentContent(
    state: CafeFrontMarginWidgetComponent.State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit
) {
    // The title is the same for every state. The when expression has no else, so each State case
    // must be matched here, and a new case will not compile until it is mapped.
    HaloStatisticWidget(
        title = stringResource(Res.string.cafe_front_margin_widget_name),
        state = when (state) {
            CafeFrontMarginWidgetComponent.State.Loading -> {
                // The placeholder is one big and two small, and the Success content below is one
                // headline followed by two small text lines.
                HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
            }

            // Error takes onRefresh, so a retry from the error widget posts RefreshClicked.
            CafeFrontMarginWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh)
            // Empty is built with its defaults and gets neither callback.
            CafeFrontMarginWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
            is CafeFrontMarginWidgetComponent.State.Success -> {
                // The colour string from the ui model picks one colour set. Its main colour tints
                // the headline, detailsButton tints the details icon and gradient becomes the
                // widget gradient.
                val colors = getWidgetColorsByString(state.ui.color)
                // The period string becomes the widget subtitle.
                val period = state.ui.period
                val gradient = colors.gradient
                // When hasDetail is false, clickSpecs is null, so navigateToDetails is never given
                // to the widget.
                HaloStatisticWidgetState.Success(
                    subtitle = period,
                    clickSpecs = if (state.ui.hasDetail) HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = colors.detailsButton
                    ) else null,
                    gradientColor = gradient,
                    content = {
                        Column(
                            modifier = Modifier.wrapContentHeight()
                        ) {
                            // primaryText is drawn in the colour-set main colour, and
                            // secondaryText goes beside it as additional text.
                            HaloStatisticHeadline(
                                mainText = state.ui.primaryText,
                                mainTextColor = colors.main,
                                additionalText = state.ui.secondaryText
                            )
                            // A fixed label from resources sits in the muted outlineVariant colour
                            // above the prev value.
                            Text(
                                text = stringResource(Res.string.cafe_front_margin_widget_subtitle),
                                textAlign = TextAlign.Center,
                                style = HaloTheme.typography.bodySmall,
                                color = HaloTheme.colors.outlineVariant
                            )
                            // prev is shown as given, in the regular onSurface colour.
                            Text(
                                text = state.ui.prev,
                                textAlign = TextAlign.Center,
                                style = HaloTheme.typography.bodySmall,
                                color = HaloTheme.colors.onSurface
                            )
                        }
                    },
                )
            }
        },
        modifier = modifier
    )
}

/**
 * Shows only the Loading, Error and Empty states, with no-op callbacks; no Success case is
 * previewed.
 */
@Preview
@Composable
private fun CafeFrontMarginComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        CafeFrontMarginComponentContent(
            state = CafeFrontMarginWidgetComponent.State.Loading,
            onRefresh = {},
            navigateToDetails = {}
        )
        CafeFrontMarginComponentContent(
            state = CafeFrontMarginWidgetComponent.State.Error,
            onRefresh = {},
            navigateToDetails = {}
        )
        CafeFrontMarginComponentContent(
            state = CafeFrontMarginWidgetComponent.State.Empty,
            onRefresh = {},
            navigateToDetails = {}
        )
    }
}
