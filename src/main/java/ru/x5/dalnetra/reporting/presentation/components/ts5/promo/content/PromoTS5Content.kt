/*
 * Renders the promo TS5 statistic widget from the component's state. The public Content extension
 * wraps the private renderer in BaseComponentContent, passes it the current uiState value and
 * turns the refresh action into a RefreshClicked intent posted back to the component. The private
 * renderer maps each of the four State cases onto a HaloStatisticWidgetState. The preview shows
 * the Content and Loading cases side by side.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_ts5_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_ts5_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.PromoTS5Component

@Composable
fun PromoTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(
        component = this,
    ) {
        // The caller's modifier and navigation callback pass straight through, while refresh is
        // routed through postIntent so the component itself handles the retry.
        PromoTS5ComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { postIntent(PromoTS5Component.Intent.RefreshClicked) },
        )
    }
}

@Composable
private fun PromoTS5ComponentContent(
    state: PromoTS5Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        modifier = modifier,
        title = stringResource(Res.string.promo_ts5_widget_name),
        state = when (state) {
            // The TWO_BIG placeholder matches the two headlines shown once Content arrives.
            PromoTS5Component.State.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG,
            )

            // Only the Error case gets a refresh action; Empty is built with its defaults and no
            // callback.
            PromoTS5Component.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            PromoTS5Component.State.Empty -> HaloStatisticWidgetState.Empty()
            is PromoTS5Component.State.Content -> with(state) {
                // Because of with(state), sumSales and rtoPrc below are read from the Content
                // state; tapping the successful widget calls navigateToDetails.
                HaloStatisticWidgetState.Success(
                    subtitle = stringResource(Res.string.promo_ts5_today),
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                    ),
                ) {
                    // Sales is the main figure in onSurface, and the test tag lets UI tests find
                    // this headline apart from the second one.
                    HaloStatisticHeadline(
                        modifier = Modifier.testTag("HaloStatisticHeadline_First"),
                        mainText = sumSales,
                        mainTextColor = HaloTheme.colors.onSurface,
                    )
                    // The percentage uses the dimmer onSurfaceVariant color so it reads as
                    // secondary to the sales figure.
                    HaloStatisticHeadline(
                        modifier = Modifier.testTag("HaloStatisticHeadline_Second"),
                        mainText = rtoPrc,
                        mainTextColor = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
        },
    )
}

@Composable
@Preview
private fun PromoTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // Sample numbers go through toUi to build the same display values the real state carries,
        // and the callbacks do nothing.
        PromoTS5ComponentContent(
            state = PromoTS5Component.State.Content(
                rtoPrc = 90.0.toUi(),
                sumSales = 100000.0.toUi(),
            ),
            navigateToDetails = {},
            onRefreshClick = {},
        )
        // The Loading preview shows the two-big placeholder under the same title.
        PromoTS5ComponentContent(
            state = PromoTS5Component.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
