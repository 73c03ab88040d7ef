/*
 * Renders the cluster "Apelsin" widget inside BaseComponentContent. It reads the component's
 * current uiState, casts it to ApelsinClusterComponent.State and passes it, with a remembered
 * refresh callback, to a private composable. That composable builds ApelsinWidgetParams from the
 * already-formatted ui fields plus localized title, MTD and YTD labels, then hands them to
 * ApelsinWidgetPreset.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.ApelsinWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.ApelsinWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.component.ApelsinClusterComponent

/**
 * Содержимое виджета "Апельсин" для кластера
 */
@Composable
internal fun ApelsinClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        val state = uiState.value
        // Unchecked cast: uiState must hold an ApelsinClusterComponent.State, or this throws
        // ClassCastException.
        val currentState = state as ApelsinClusterComponent.State

        // Keyed on the component, so the same lambda survives recompositions and onRefreshClick
        // stays stable; a different component instance gets a new lambda posting to itself.
        val onRefresh = remember(this@Content) {
            { this@Content.postIntent(ApelsinClusterComponent.Intent.Refresh) }
        }

        ApelsinComponentContent(
            state = currentState,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = onRefresh
        )
    }
}

/**
 * Stateless: everything displayed comes from state plus string resources, and user actions go out
 * only through the two callbacks.
 */
@Composable
private fun ApelsinComponentContent(
    state: ApelsinClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    val ui = state.ui
    // The last two params are positional after named ones; hideYtd is taken from state itself, not
    // from state.ui.
    ApelsinWidgetPreset(
        widgetState = state.widgetState,
        params = ApelsinWidgetParams(
            title = stringResource(Res.string.apelsin_card_widget_name),
            period = ui.period,
            weekPctText = ui.weekPctText,
            monthPctText = ui.monthPctText,
            yearPctText = ui.yearPctText,
            mtdText = stringResource(Res.string.apelsin_card_widget_mtd),
            ytdText = stringResource(Res.string.apelsin_card_widget_ytd),
            weekText = ui.weekText,
            monthText = ui.monthText,
            yearText = ui.yearText,
            false,
            state.hideYtd
        ),
        hasDetail = ui.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}
