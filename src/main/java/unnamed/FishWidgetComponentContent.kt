/*
 * Renders a statistic widget for a component by turning its UI state into a
 * HaloStatisticWidgetState and passing it to HaloStatisticWidget. The public Content extension
 * reads the component's current uiState inside BaseComponentContent. It forwards that state,
 * together with a refresh callback that posts RefreshClicked, to the private renderer. The
 * renderer picks one widget state per case: Content builds a success card with a headline and a
 * description row, and EmptyData, Error and Loading map to their matching widget states. A preview
 * draws the four states one after another.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_widget_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_widget_sub_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component.FishWidgetComponent

/**
 * Entry point for the component's UI; navigation is supplied by the caller, while refresh is sent
 * back to the component as an intent.
 */
@Composable
public fun FishWidgetComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        val state = uiState.value
        // The refresh lambda is remembered with the component as key, so the same instance is
        // passed on every recomposition until a different component is shown.
        FishWidgetComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                {
                    this@Content.postIntent(FishWidgetComponent.Intent.RefreshClicked)
                }
            },
        )
    }
}

/**
 * Maps the state to a widget state in one when block and then draws the widget once, so layout and
 * title stay the same across all states.
 */
@Composable
private fun FishWidgetComponentContent(
    state: FishWidgetComponent.State,
    modifier: Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // Resolved before the when, so every state, including loading and error, shows the same title.
    val title = stringResource(Res.string.fish_widget_name)
    val widgetState = when (state) {
        is FishWidgetComponent.State.Content -> {
            // Colors come from the data's mainColor string: main tints the headline and the
            // details icon, and gradient fills the card.
            val widgetColor = getWidgetColorsByString(state.data.mainColor)
            HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.fish_widget_sub_title),
                clickSpecs = if (state.data.hasDetail) {
                    HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = widgetColor.main,
                    )
                } else {
                    null
                },
                gradientColor = widgetColor.gradient,
                content = {
                    with(state.data) {
                        // The headline pairs the plan completion percentage, in the widget color,
                        // with the ruble figure as secondary text.
                        HaloStatisticHeadline(
                            mainText = completePlanPct,
                            mainTextColor = widgetColor.main,
                            modifier = Modifier.testTag("Fish_primary_text"),
                            additionalText = completePlanRubText,
                        )
                        // Description label, weighted percentage in the theme's onSurface color, a
                        // 6 dp gap, then the weighted kilogram text; each text has a test tag so
                        // tests can find it.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(Res.string.fish_widget_description),
                                modifier = Modifier.testTag("fish_widget_description")
                            )
                            Text(
                                text = completePlanWeightedPct,
                                modifier = Modifier.testTag("completePlanWeightedPct"),
                                color = HaloTheme.colors.onSurface
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = completePlanWeightedKgText,
                                modifier = Modifier.testTag("completePlanWeightedKgText")
                            )
                        }
                    }
                }
            )
        }

        // Unlike Error, the empty state gets no callback, so the user cannot trigger a refresh
        // from it.
        FishWidgetComponent.State.EmptyData -> HaloStatisticWidgetState.Empty()

        FishWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)

        FishWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )
    }
    HaloStatisticWidget(
        title = title,
        state = widgetState,
        modifier = modifier
    )
}

/**
 * Draws all four states with no-op callbacks, using sample data from FishWidgetDataProvider for
 * the content case.
 */
@Composable
private fun FishWidgetContentPreview() {
    HaloThemeFlowColumnPreview {
        listOf(
            FishWidgetComponent.State.Loading,
            FishWidgetComponent.State.Error,
            FishWidgetComponent.State.EmptyData,
            FishWidgetComponent.State.Content(
                data = FishWidgetDataProvider.provide()
            ),
        ).forEach { state ->
            FishWidgetComponentContent(
                state = state,
                modifier = Modifier,
                navigateToDetails = {},
                onRefreshClick = {}
            )
        }
    }
}
