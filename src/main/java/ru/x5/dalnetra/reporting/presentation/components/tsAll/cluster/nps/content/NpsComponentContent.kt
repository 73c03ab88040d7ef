/*
 * Renders the NPS cluster widget for a NpsClusterComponent. Content reads the component's current
 * state inside BaseComponentContent and builds a refresh callback that posts a Refresh intent. It
 * then hands both to a private composable, which copies NpsClusterUI fields into
 * HappinessWidgetParams for HappinessWidgetPreset. The details navigation comes from the caller
 * and is only passed through.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.HappinessWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.HappinessWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.component.NpsClusterComponent

@Composable
fun NpsClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        // The cast assumes uiState always holds NpsClusterComponent.State, and any other state
        // type throws ClassCastException here.
        val state = uiState.value as NpsClusterComponent.State
        // Remembered with the component as key, so recompositions reuse one refresh lambda until
        // the component itself changes.
        val onRefresh = remember(this@Content) { { postIntent(NpsClusterComponent.Intent.Refresh) } }
        NpsComponentContent(state, modifier, navigateToDetails, onRefresh)
    }
}

@Composable
private fun NpsComponentContent(
    state: NpsClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    val npsUI = state.npsClusterUI
    // The widget is drawn colourless only when no main colour came ("н/д").
    HappinessWidgetPreset(
        widgetState = state.widgetState,
        params = HappinessWidgetParams(
            title = stringResource(resource = Res.string.npc_widget_name),
            period = npsUI.period,
            primaryText = npsUI.primaryText,
            primaryTextColor = npsUI.mainColor,
            progressBarParams = npsUI.progressBarParams,
            colorless = npsUI.mainColor == "н/д"
        ),
        hasDetail = npsUI.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}
