/*
 * Renders the online-sales statistic widget from a component's state. The Content extension runs
 * inside BaseComponentContent, reads the component's current uiState value and passes it to
 * OnlineSalesContent. It also wires the refresh callback to post a RefreshClicked intent back to
 * the component. OnlineSalesContent turns each State case into a HaloStatisticWidgetState, and
 * only the Content case builds the revenue headline and the two metric rows. A private preview
 * shows the Loading case.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_widget_orders
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_widget_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_widget_turnover
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component.OnlineSalesComponent

/**
 * The qualified this@Content sends postIntent to the component this function extends, not to any
 * receiver the BaseComponentContent lambda may bring in. Navigation is not routed through the
 * component; the caller's navigateToDetails is passed straight down.
 */
@Composable
fun OnlineSalesComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        OnlineSalesContent(
            state = uiState.value,
            modifier = modifier,
            onRefreshClick = { this@Content.postIntent(OnlineSalesComponent.Intent.RefreshClicked) },
            navigateToDetails = navigateToDetails
        )
    }
}

/**
 * Takes plain state and callbacks instead of the component, so the preview can render any State
 * without a component instance.
 */
@Composable
internal fun OnlineSalesContent(
    state: OnlineSalesComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.online_sales_widget_title),
        modifier = modifier,
        state = when (state) {
            is OnlineSalesComponent.State.Content -> state.ui.let { ui ->
                val mainColor = getWidgetColorsByString(ui.mainColor)
                // ui.mainColor, ui.revenueColor and ui.avgRequestColor are strings resolved by
                // getWidgetColorsByString. Only the main color is used for these two deltas, while
                // mainColor also supplies the gradient for the widget background and the
                // go-to-metrics icon color.
                val salesColor = getWidgetColorsByString(ui.revenueColor).main
                val averageRequestColor = getWidgetColorsByString(ui.avgRequestColor).main

                HaloStatisticWidgetState.Success(
                    subtitle = ui.period,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = mainColor.main
                    ),
                    gradientColor = mainColor.gradient,
                    content = {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                        ) {
                            // The headline revenue uses the same main color as the details icon,
                            // so both change together when ui.mainColor changes.
                            HaloStatisticHeadline(ui.revenueRub, mainColor.main)

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The testTag strings here and below are how UI tests find
                                    // each text node, so renaming them breaks those lookups. The
                                    // ratio text is colored by the revenue color, while the label
                                    // next to it keeps the default text color.
                                    Text(
                                        text = ui.revenueRatio,
                                        color = salesColor,
                                        modifier = Modifier.testTag("OnlineSales_TurnoverDeltaPct")
                                    )
                                    Text(
                                        text = stringResource(Res.string.online_sales_widget_turnover),
                                        modifier = Modifier.testTag("OnlineSales_Widget_Text0")
                                    )
                                }

                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The average value itself is drawn in the neutral onSurface
                                    // color; only its delta at the end of the row carries the
                                    // average-request color.
                                    Text(
                                        text = ui.avgRequest,
                                        color = HaloTheme.colors.onSurface,
                                        modifier = Modifier.testTag("OnlineSales_AvgSalesPerDay")
                                    )
                                    Text(
                                        text = stringResource(Res.string.online_sales_widget_orders),
                                        modifier = Modifier.testTag("OnlineSales_Widget_Text1")
                                    )
                                    Text(
                                        text = ui.avgRequestDelta,
                                        color = averageRequestColor,
                                        modifier = Modifier.testTag("OnlineSales_AvgSalesDeltaPct")
                                    )
                                }
                            }

                        }

                    }
                )
            }

            // The empty widget gets no callbacks, so neither details navigation nor refresh can be
            // reached from this state.
            OnlineSalesComponent.State.Empty -> {
                HaloStatisticWidgetState.Empty()
            }

            // Error is the only state that offers refresh. Through the Content extension, a tap
            // becomes OnlineSalesComponent.Intent.RefreshClicked.
            OnlineSalesComponent.State.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )

            // Loading shows the THREE_SMALL placeholder while the real data is absent.
            OnlineSalesComponent.State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL
            )
        }
    )
}

/**
 * Uses no-op callbacks, so clicking in the preview has no effect; only the Loading appearance is
 * shown here.
 */
@Composable
private fun OnlineSalesWidgetPreview() {
    HaloThemeFlowColumnPreview {
        OnlineSalesContent(
            state = OnlineSalesComponent.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {}
        )
    }
}
