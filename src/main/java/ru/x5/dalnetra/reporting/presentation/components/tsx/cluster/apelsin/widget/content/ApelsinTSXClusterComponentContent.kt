/*
 * Renders the Apelsin cluster widget for an ApelsinTSXClusterComponent. The public Content
 * extension reads the component's current uiState, casts it to State and hands it to a private
 * composable. That composable maps the State.ui texts and the localized string resources onto
 * ApelsinWidgetParams, then passes them to ApelsinWidgetPreset with the widget state, the detail
 * flag and the callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.ApelsinWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.ApelsinWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.component.ApelsinTSXClusterComponent

@Composable
fun ApelsinTSXClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(
        component = this
    ) {
        // uiState.value must hold an ApelsinTSXClusterComponent.State, or the as cast throws
        // ClassCastException. The refresh callback only posts Intent.Refresh back to the
        // component.
        ApelsinTSXClusterComponentContent(
            state = uiState.value as ApelsinTSXClusterComponent.State,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = { postIntent(ApelsinTSXClusterComponent.Intent.Refresh) }
        )
    }
}

/**
 * Takes already-extracted state and plain callbacks, so it never touches the component itself.
 */
@Composable
private fun ApelsinTSXClusterComponentContent(
    state: ApelsinTSXClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    ApelsinWidgetPreset(
        widgetState = state.widgetState,
        params = with(state.ui) {
            // Inside with(state.ui), period and the percent and fact-plan texts come from the UI
            // model, while hideYtd is read from state. Month values are named mtd in the model but
            // month in the params. colorless is always false here.
            ApelsinWidgetParams(
                title = stringResource(Res.string.apelsin_card_widget_name),
                period = period,
                weekPctText = weekPctText,
                monthPctText = mtdPctText,
                yearPctText = ytdPctText,
                mtdText = stringResource(Res.string.apelsin_card_widget_mtd),
                ytdText = stringResource(Res.string.apelsin_card_widget_ytd),
                weekText = weekFactPlanText,
                monthText = mtdFactPlanText,
                yearText = ytdFactPlanText,
                colorless = false,
                hideYtd = state.hideYtd
            )
        },
        hasDetail = state.ui.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}
