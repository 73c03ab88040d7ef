/*
 * Draws the daily cluster widget for an RtoDailyClusterComponent by turning its current state into
 * a DefaultWidgetPreset. The Content extension reads the component's uiState inside
 * BaseComponentContent. It passes that state to RtoDailyClusterComponentContent along with a
 * refresh callback that posts the Refresh intent. RtoDailyClusterComponentContent then fills
 * DefaultWidgetParams from string resources and the state's ui fields. The inner composable needs
 * no live component, so the preview calls it directly, once per widget state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.DefaultWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.DefaultWidgetPreset
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_remaining_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_widget_subTitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.model.RtoDailyClusterUI

/**
 * Entry point for callers that hold a component. Navigation to details is left to the caller,
 * while refresh is sent back into the component as an intent.
 */
@Composable
fun RtoDailyClusterComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(
        component = this
    ) {
        // Precondition: uiState must hold a RtoDailyClusterComponent.State, otherwise this cast
        // throws during composition.
        val state = uiState.value as RtoDailyClusterComponent.State
        // onRefresh is remembered with the component as its key, so the same lambda instance
        // survives recompositions and changes only when the component itself changes.
        RtoDailyClusterComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = remember(this@Content) {
                { this@Content.postIntent(RtoDailyClusterComponent.Intent.Refresh) }
            }
        )
    }
}

/**
 * Takes a plain State value rather than the component, which lets the preview render it without
 * any component behind it.
 */
@Composable
internal fun RtoDailyClusterComponentContent(
    state: RtoDailyClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    // Title and period come from fixed resources, and every other text comes from state.ui;
    // secondaryText is always empty. descriptionText2 fills one resource with two values, percent
    // first and then amount, for example "66%" and "316 136 ₽" in the preview.
    DefaultWidgetPreset(
        widgetState = state.widgetState,
        params = DefaultWidgetParams(
            title = stringResource(Res.string.rto_daily_widget_title),
            period = stringResource(Res.string.rto_daily_widget_subTitle),
            primaryText = state.ui.primaryText,
            primaryTextColor = state.ui.mainColor,
            secondaryText = "",
            descriptionText1 = stringResource(Res.string.rto_daily_plan, state.ui.descriptionText1),
            descriptionText2 = stringResource(
                Res.string.rto_daily_cluster_remaining_value,
                state.ui.remainingPercent,
                state.ui.remainingAmount
            ),
            // "н/д" is the no-data marker
            colorless = state.ui.mainColor == "н/д"
        ),
        hasDetail = state.ui.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}

/**
 * Stacks four instances, one for each WidgetState: a filled Success case, then Loading, Error and
 * Empty.
 */
@Preview
@Composable
private fun RtoDailyClusterComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // Success sample with mainColor "green", so colorless is false.
        RtoDailyClusterComponentContent(
            state = RtoDailyClusterComponent.State(
                ui = RtoDailyClusterUI(
                    primaryText = "413 678 280 ₽",
                    descriptionText1 = "512 755 000 ₽",
                    remainingPercent = "66%",
                    remainingAmount = "316 136 ₽",
                    mainColor = "green"
                ),
                widgetState = WidgetState.Success
            ),
            navigateToDetails = { },
            onRefresh = {}
        )

        // Loading, Error and Empty all use a default-constructed RtoDailyClusterUI, so these three
        // differ only in widgetState.
        RtoDailyClusterComponentContent(
            state = RtoDailyClusterComponent.State(
                ui = RtoDailyClusterUI(),
                widgetState = WidgetState.Loading
            ),
            navigateToDetails = { },
            onRefresh = {}
        )

        RtoDailyClusterComponentContent(
            state = RtoDailyClusterComponent.State(
                ui = RtoDailyClusterUI(),
                widgetState = WidgetState.Error
            ),
            navigateToDetails = { },
            onRefresh = {}
        )

        RtoDailyClusterComponentContent(
            state = RtoDailyClusterComponent.State(
                ui = RtoDailyClusterUI(),
                widgetState = WidgetState.Empty
            ),
            navigateToDetails = { },
            onRefresh = {}
        )
    }
}
