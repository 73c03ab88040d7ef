/*
 * Renders the TS5 NPS statistic widget from a component's state. The Content extension reads the
 * component's current uiState inside BaseComponentContent and passes it to NpsTS5ComponentContent,
 * which takes no component reference. Refresh taps become a RefreshClicked intent posted back to
 * the component. NpsTS5ComponentContent maps each State variant onto a HaloStatisticWidgetState in
 * a when with no else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component.NpsTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component.NpsTS5Component.State

/**
 * Binds the component to the widget. The refresh lambda is remembered with the component as its
 * key, so recompositions reuse one lambda until the component instance changes.
 */
@Composable
fun NpsTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        NpsTS5ComponentContent(
            state = uiState.value,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                { this@Content.postIntent(NpsTS5Component.Intent.RefreshClicked) }
            },
            modifier = modifier,
        )
    }
}

/**
 * State and callbacks arrive only as parameters, which lets the preview below call this with a
 * fixed state and empty lambdas.
 */
@Composable
fun NpsTS5ComponentContent(
    state: State,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.npc_widget_name),
        state = when (state) {
            State.Loading -> HaloStatisticWidgetState.Loading(placeholderType = HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG)
            // Only the Error branch receives the refresh callback; Loading and Empty give the user
            // no action.
            State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            State.Empty -> HaloStatisticWidgetState.Empty()
            is State.Content -> {
                // Tapping the success card calls navigateToDetails through clickSpecs. A null
                // index still renders: the score receives null and the bar falls back to 0f. An
                // index of 42 fills the bar to 42f of its 0f to 100f range.
                HaloStatisticWidgetState.Success(
                    subtitle = state.monthName,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                    ),
                    content = {
                        StatisticHappinessScore(
                            amount = state.index.value,
                            withPercent = true,
                            modifier = Modifier.testTag("NPS_TS5_SCORE"),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Score is shown on a 0..100 scale
                        StatisticGradientProgressBar(
                            0f,
                            100f,
                            value = state.index.value?.toFloat() ?: 0f,
                            modifier = Modifier.testTag("NPS_TS5_PROGRESS"),
                        )
                    },
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Shows only the Loading state, with empty callbacks.
 */
@Composable
private fun NpsTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        NpsTS5ComponentContent(
            state = State.Loading,
            onRefreshClick = {},
            navigateToDetails = {},
        )
    }
}
