/*
 * Renders the losses cluster widget. The Content extension wraps the component in
 * BaseComponentContent and reads its current uiState. It hands that state to the private
 * LossesComponentContent, which copies the LossesClusterUI fields into LabelWidgetParams for
 * LabelWidgetPreset. Tapping refresh posts Intent.Refresh back to the component, and navigation to
 * details is passed through from the caller unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.LabelWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.LabelWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.component.LossesClusterComponent

@Composable
fun LossesClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(component = this) {
    val state = uiState.value
    // The refresh lambda is remembered with the component as its key, so recomposition reuses the
    // same callback until the component instance changes.
    LossesComponentContent(
        state = state,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefresh = remember(this@Content) {
            { this@Content.postIntent(LossesClusterComponent.Intent.Refresh) }
        },
    )
}

@Composable
private fun LossesComponentContent(
    state: LossesClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    val uiState = state.lossesClusterUI
    // colorless is true only when mainColor still equals the "н/д" default of LossesClusterUI, and
    // goalPct and updatedAt are not passed to this widget at all.
    LabelWidgetPreset(
        widgetState = state.widgetState,
        params = LabelWidgetParams(
            title = stringResource(Res.string.losses_widget_name),
            period = uiState.period,
            primaryText = uiState.primaryText,
            primaryTextColor = uiState.mainColor,
            secondaryText = uiState.secondaryText,
            descriptionText = uiState.descriptionText,
            labelText = uiState.banner,
            colorless = uiState.mainColor == "н/д",
        ),
        hasDetail = uiState.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier,
    )
}
