package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.StatisticHappinessScore
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticGradientProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.tsx.npc.Npc
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.component.NpsComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.model.toUi

/**
 * Entry point for the component: reads its current UI state and routes refresh requests back to it
 * as intents.
 */
@Composable
fun NpsComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        // The refresh lambda is remembered per component instance, so recompositions reuse it and
        // a new one is made only when the receiver changes.
        NpsComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = remember(this@Content) { { this@Content.postIntent(NpsComponent.Intent.Refresh) } },
        )
    }
}

@Composable
internal fun NpsComponentContent(
    state: NpsComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    val widgetState = when (state) {
        NpsComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )
        // Tapping the error state retries by posting the same Refresh intent the component
        // handles.
        NpsComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefresh)
        NpsComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        is NpsComponent.State.Content -> {
            // A missing index still needs a number for the score and the 0–100 bar, so it falls
            // back to 0.
            val score = state.ui.index.value ?: 0
            // Marks a missing index as empty, so the score view can tell a real 0 from no data.
            val isEmpty = state.ui.index.value == null
            HaloStatisticWidgetState.Success(
                subtitle = state.ui.monthName,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    navigateToDetails,
                    HaloTheme.colors.outlineVariant,
                    null,
                ),
                content = {
                    StatisticHappinessScore(
                        amount = score,
                        withPercent = true,
                        isNull = isEmpty,
                    )

                    Spacer(modifier = Modifier.height(value = 4.dp))

                    HaloStatisticGradientProgressBar(
                        min = 0f,
                        max = 100f,
                        value = score,
                    )
                }
            )
        }
    }
    return HaloStatisticWidget(
        modifier = modifier,
        title = stringResource(resource = Res.string.npc_widget_name),
        state = widgetState
    )
}

/**
 * Previews the content state with a sample month and index, and the loading placeholder below it.
 */
@Preview
@Composable
private fun NpsComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        NpsComponentContent(
            state = NpsComponent.State.Content(
                ui = Npc(monthName = "июль", updatedAt = null, index = 23.91).toUi()
            ),
            modifier = Modifier,
            navigateToDetails = {},
            onRefresh = {},
        )

        NpsComponentContent(
            state = NpsComponent.State.Loading,
            modifier = Modifier,
            navigateToDetails = {},
            onRefresh = {},
        )
    }
}
