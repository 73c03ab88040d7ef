/*
 * Renders the widget of EbitdarPrevClusterComponent. The public extension wraps the component in
 * BaseComponentContent, reads its current uiState and builds a refresh callback that posts a
 * Refresh intent back to the component. It then hands the state, the modifier and both callbacks
 * to a private function that fills a LabelWidgetPreset from the state's UI model. Detail
 * navigation comes from the caller and passes through unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.LabelWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.LabelWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component.EbitdarPrevClusterComponent

@Composable
fun EbitdarPrevClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(component = this) {
        val state = uiState.value
        // Keyed on the component, so recompositions reuse one lambda instance and a new one is
        // built only when the component itself changes.
        val onRefresh = remember(this@Content) {
            { this@Content.postIntent(EbitdarPrevClusterComponent.Intent.Refresh) }
        }
        EbitdarPrevComponentContent(state, modifier, navigateToDetails, onRefresh)
    }
}

@Composable
private fun EbitdarPrevComponentContent(
    state: EbitdarPrevClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Every text and color comes from this model except the title, which is read from a string
    // resource.
    val model = state.ebitdarPrevClusterUI
    // widgetState stays separate from the model, so the preset gets the widget state on its own,
    // apart from the texts.
    LabelWidgetPreset(
        widgetState = state.widgetState,
        params = LabelWidgetParams(
            title = stringResource(Res.string.ebitdar_previous_widget_name),
            period = model.period,
            primaryText = model.primaryText,
            primaryTextColor = model.mainColor,
            secondaryText = model.secondaryText,
            descriptionText = model.descriptionText,
            labelText = model.banner,
            // the widget is shown as disabled when the color holds the "no data" placeholder
            colorless = model.mainColor == "н/д",
        ),
        hasDetail = model.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier,
    )
}
