/*
 * Renders a performance statistics widget from a component's UI state. The public Content
 * extension reads the component's current state inside BaseComponentContent, builds a refresh
 * callback that posts a RefreshClicked intent, and passes both to a private renderer. The renderer
 * maps each state variant (Loading, Error, EmptyData, Content) onto a HaloStatisticWidgetState, so
 * the shared widget shell draws the frame and title while this code supplies only the body. Colors
 * for the headline value and the delta come from string keys in the state, resolved through
 * getWidgetColorsByString.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_widget_info
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_widget_info2
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_widget_plan
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.component.PerformanceWidgetComponent

@Composable
fun PerformanceWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(component = this) {
        // uiState holds a general type, and the cast narrows it to this widget's State so the when
        // in the renderer can match its variants.
        val state = uiState.value as PerformanceWidgetComponent.State
        // Keyed on the component, so the lambda is rebuilt only when a different component
        // instance arrives; otherwise every recomposition reuses the same callback for the Error
        // state.
        val onRefreshClick = remember(this@Content) {
            { this@Content.postIntent(PerformanceWidgetComponent.Intent.RefreshClicked) }
        }

        PerformanceWidgetComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = onRefreshClick,
        )
    }
}

@Composable
private fun PerformanceWidgetComponentContent(
    state: PerformanceWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.performance_widget_name),

        state = when (state) {
            // The placeholder shape follows the Content layout: one big headline, then two small
            // rows for plan and delta.
            PerformanceWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL,
            )

            // Only the Error state gets a retry action, and it routes back to the component as a
            // RefreshClicked intent.
            PerformanceWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)

            // EmptyData shows the widget's default empty look with no retry action.
            PerformanceWidgetComponent.State.EmptyData -> HaloStatisticWidgetState.Empty()

            is PerformanceWidgetComponent.State.Content -> {
                // One color key gives three roles: the headline text color, the details icon color
                // and the card gradient. The delta key is resolved separately, so the delta text
                // can be colored differently from the headline.
                val mainColors = getWidgetColorsByString(state.primaryColor)
                val retHhPrcColor = mainColors.main
                val deltaColor = getWidgetColorsByString(state.deltaColor).main

                // The week number becomes the subtitle, and a click on the card calls
                // navigateToDetails.
                HaloStatisticWidgetState.Success(
                    subtitle = state.numberWeek,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = mainColors.detailsButton,
                    ),
                    gradientColor = mainColors.gradient,
                    content = {
                        HaloStatisticHeadline(
                            mainText = state.retHhPrc.formatted,
                            mainTextColor = retHhPrcColor,
                            additionalText = stringResource(Res.string.performance_widget_info, state.retHhFact),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                            // The plan value is inserted into the performance_widget_plan string
                            // resource, and the test tag lets UI tests find this text.
                            Text(
                                text = stringResource(Res.string.performance_widget_plan, state.retHhPlan),
                                modifier = Modifier.testTag("PERFORMANCE_PLAN_TSHD"),
                                textAlign = TextAlign.Center,
                            )
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                            // The delta text comes preformatted from the state, so only its color
                            // is chosen here. The fixed explanatory label that follows sits on the
                            // same row, 4 dp away.
                            Text(
                                text = state.factPlanDeltaFormat,
                                modifier = Modifier.testTag("PERFORMANCE_DELTA_TSHD"),
                                color = deltaColor,
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                text = stringResource(Res.string.performance_widget_info2),
                                modifier = Modifier.testTag("PERFORMANCE_DELTA_TEXT_TSHD"),
                                textAlign = TextAlign.Center,
                            )
                        }
                    },
                )
            }
        },
        modifier = modifier,
    )
}
