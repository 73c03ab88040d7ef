/*
 * Renders the SRTO statistic widget from an MVI component's state. The `Content` extension reads
 * the component's current UI state and builds a refresh callback that posts `Intent.Refresh`. It
 * passes both to the stateless `SrtoComponentContent`, which turns each `State` into a
 * `HaloStatisticWidgetState` and draws a `HaloStatisticWidget`. Because the content function takes
 * plain values and lambdas, the preview can call it without a component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_widget_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_widget_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_widget_title
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.SrtoComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.SrtoComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.SrtoComponent.State

@Composable
fun SrtoComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    MviComponentContent(this) {
        val state = uiState.value
        // Keyed on the component, so the same lambda instance survives recompositions and is
        // rebuilt only when a different component is passed in.
        val onRefreshClick = remember(this@Content) {
            {
                this@Content.postIntent(Intent.Refresh)
            }
        }
        SrtoComponentContent(state, modifier, navigateToDetails, onRefreshClick)
    }
}

@Composable
fun SrtoComponentContent(
    state: State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val widgetTitle = stringResource(resource = Res.string.srto_widget_title)
    // Maps four states: Loading shows a placeholder, Error shows a retry that posts Refresh, Empty
    // shows the empty widget, and Content builds the success body.
    val widgetState = when (state) {
        State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL,
        )
        State.Error -> HaloStatisticWidgetState.Error(
            onRefresh = onRefreshClick
        )
        State.Empty -> HaloStatisticWidgetState.Empty()
        is State.Content -> {
            val planCompleted = state.data.planCompleted
            // A completed plan picks the color2 palette and an unfinished one picks color3; the
            // same choice colors the headline, the metrics icon and the gradient.
            val headlineColor = if (planCompleted) HaloTheme.colors.ext.color2Highest else HaloTheme.colors.ext.color3Highest
            HaloStatisticWidgetState.Success(
                subtitle = state.data.monthName,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = headlineColor
                ),
                gradientColor = if (planCompleted) HaloTheme.colors.ext.color2 else HaloTheme.colors.ext.color3,
            ) {
                HaloStatisticHeadline(
                    mainText = state.data.avgRto,
                    mainTextColor = headlineColor
                )
                // The plan value is substituted into the resource string as a format argument,
                // whereas the fact line below appends `factPercent` after the label text. Both
                // lines carry test tags for UI tests.
                Text(text = stringResource(resource = Res.string.srto_widget_plan, state.data.plan), modifier = Modifier.testTag("SRTO_PLAN_RTO_TSHD"))
                Text(text = stringResource(resource = Res.string.srto_widget_fact) + state.data.factPercent, modifier = Modifier.testTag("SRTO_FACT_RTO_TSHD"))
            }
        }
    }
    HaloStatisticWidget(
        title = widgetTitle,
        state = widgetState,
        modifier = modifier,
    )
}

/**
 * Shows only the Loading state, with no-op callbacks.
 */
@Composable
private fun SrtoWidgetPreview() {
    HaloThemeFlowColumnPreview {
        SrtoComponentContent(
            state = State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
