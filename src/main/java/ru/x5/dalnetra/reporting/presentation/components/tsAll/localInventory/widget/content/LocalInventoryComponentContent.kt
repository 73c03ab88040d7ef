/*
 * Renders the local inventory statistic widget with Compose. The public Content extension reads
 * the component's current uiState and passes it to a private stateless renderer. Refresh clicks go
 * back to the component as a RefreshClicked intent, and detail navigation is handed in by the
 * caller. The renderer maps each LocalInventoryWidgetState to a HaloStatisticWidgetState: a
 * loading placeholder, an error with retry, an empty state, or a success body with the ratio, a
 * progress bar and a previous-month comparison. A preview feeds a fixed Content state straight
 * into the renderer.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.content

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
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.HaloProgressBar
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_last_month
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryIntent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryWidgetState

@Composable
internal fun LocalInventoryWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) = BaseComponentContent(this) {
    // uiState.value is read during composition, so the widget shows whatever state the component
    // holds when this block runs.
    val state = uiState.value
    // The refresh lambda is remembered with this component as its key, so recompositions reuse one
    // lambda instance until the component itself changes. Clicking it only posts an intent; any
    // reload is left to the component.
    LocalInventoryWidgetComponentContent(
        state = state,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefreshClick = remember(this@Content) {
            { this@Content.postIntent(LocalInventoryIntent.RefreshClicked) }
        },
    )
}

/**
 * Depends only on its arguments and never on the component, which lets the preview call it with
 * hand-built state.
 */
@Composable
private fun LocalInventoryWidgetComponentContent(
    state: LocalInventoryState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.local_inventory_widget_name),
        state = when (state.widgetState) {
            LocalInventoryWidgetState.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL
            )

            // Only the error branch receives onRefreshClick, so a retry action is offered only
            // after a failure.
            LocalInventoryWidgetState.Error -> HaloStatisticWidgetState.Error(onRefreshClick)

            LocalInventoryWidgetState.Empty -> HaloStatisticWidgetState.Empty()

            // Only the Content branch uses navigateToDetails, so the widget is a tap target only
            // while data is shown. The period string becomes the subtitle.
            LocalInventoryWidgetState.Content -> HaloStatisticWidgetState.Success(
                subtitle = state.period,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant
                )
            ) {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Shows the preformatted string carried in the ratio rather than formatting
                    // the numeric value here.
                    Text(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                        text = state.ratio.formatted,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.headlineSmall,
                    )
                    // A null ratio value draws the bar at 0f, while the text above still shows the
                    // formatted string. In the preview, RawInt(23, "23") gives 23f.
                    HaloProgressBar(
                        value = state.ratio.value?.toFloat() ?: 0f
                    )
                    Row(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m3),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // prevMonthRatio is already a display string, so it is shown as given,
                        // followed by the last-month label.
                        Text(
                            modifier = Modifier.padding(end = HaloTheme.spacings.m2),
                            text = state.prevMonthRatio,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Text(
                            text = stringResource(Res.string.local_inventory_last_month),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
            }
        },
        modifier = modifier
    )
}

@Composable
@Preview
private fun LocalInventoryWidgetComponentContentPreview() {
    // The fixed 130.dp height and no-op callbacks keep the preview self-contained. prevMonthRatio
    // is built through the same toUi and toPercentageWithSign helpers used for real data.
    LocalInventoryWidgetComponentContent(
        modifier = Modifier.height(130.dp),
        state = LocalInventoryState(
            widgetState = LocalInventoryWidgetState.Content,
            ratio = RawInt(23, "23"),
            prevMonthRatio = 98.toUi().toPercentageWithSign(),
            period = "февраль",
        ),
        navigateToDetails = {},
        onRefreshClick = {},
    )
}
