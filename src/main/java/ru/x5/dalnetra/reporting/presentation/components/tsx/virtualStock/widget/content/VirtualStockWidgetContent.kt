/*
 * Shows a virtual stock statistic widget by turning the component's state into a widget state. The
 * `Content` extension reads the component's current `uiState` inside `BaseComponentContent`. It
 * then passes that state to a stateless composable that maps each of the four states (Loading,
 * Error, Empty, Content) to a `HaloStatisticWidget` state. A refresh tap becomes a
 * `RefreshClicked` intent posted back to the component, while navigation is left to the caller's
 * callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_fresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_frov
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.component.VirtualStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.model.VirtualStockWidgetUi

/**
 * Reads `uiState.value` on each recomposition, so the widget follows the component's state. The
 * caller's `navigateToDetails` is passed through unchanged, and refresh is routed through
 * `postIntent` rather than being handled here.
 */
@Composable
fun VirtualStockWidgetComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        VirtualStockWidgetComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { postIntent(VirtualStockWidgetComponent.Intent.RefreshClicked) }
        )
    }
}

/**
 * Stateless and driven only by its parameters, so previews and tests can render any `State`
 * without a component. The `when` is exhaustive over `State`, so adding a new state requires a
 * branch here.
 */
@Composable
fun VirtualStockWidgetComponentContent(
    state: VirtualStockWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.virtual_stock_widget_name),
        state = when (state) {
            VirtualStockWidgetComponent.State.Loading -> {
                // Placeholder of one big and two small items matches the Content layout of one
                // headline and two text lines.
                HaloStatisticWidgetState.Loading(placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
            }

            // `onRefreshClick` is used only here, so refresh is offered only when the widget shows
            // an error.
            VirtualStockWidgetComponent.State.Error -> {
                HaloStatisticWidgetState.Error(
                    onRefresh = onRefreshClick,
                )
            }

            // No callbacks, so an empty widget offers neither navigation nor refresh.
            VirtualStockWidgetComponent.State.Empty -> {
                HaloStatisticWidgetState.Empty()
            }

            is VirtualStockWidgetComponent.State.Content -> {
                // Tapping the widget calls `navigateToDetails`, and `updatedAt` becomes the
                // subtitle. `virtualSum` is the headline, and `frovSum` and `freshSum` are
                // inserted into their string resources. The test tags let UI tests find the two
                // lines.
                HaloStatisticWidgetState.Success(
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                    ),
                    subtitle = state.data.updatedAt,
                    content = {
                        HaloStatisticHeadline(
                            mainText = state.data.virtualSum,
                            mainTextColor = HaloTheme.colors.onSurface
                        )

                        Text(
                            text = stringResource(Res.string.virtual_stock_frov, state.data.frovSum),
                            modifier = Modifier.testTag("VirtualStock_Frov")
                        )
                        Text(
                            text = stringResource(Res.string.virtual_stock_fresh, state.data.freshSum),
                            modifier = Modifier.testTag("VirtualStock_Fresh")
                        )
                    }
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Previews the Content and Loading states side by side with no-op callbacks. Error and Empty are
 * not rendered here.
 */
@Composable
@Preview
private fun VirtualStockWidgetContentPreview() {
    HaloThemeFlowColumnPreview {
        with(
            VirtualStockWidgetComponent.State.Content(
                data = VirtualStockWidgetUi(
                    virtualSum = "448 880 ₽",
                    frovSum = "68 ₽",
                    freshSum = "22 ₽",
                    updatedAt = "08 сентября, 14:00",
                )
            ),
        ) {
            VirtualStockWidgetComponentContent(
                state = this,
                modifier = Modifier,
                navigateToDetails = {},
                onRefreshClick = {}
            )
        }

        with(VirtualStockWidgetComponent.State.Loading) {
            VirtualStockWidgetComponentContent(
                state = this,
                modifier = Modifier,
                navigateToDetails = {},
                onRefreshClick = {}
            )
        }
    }
}
