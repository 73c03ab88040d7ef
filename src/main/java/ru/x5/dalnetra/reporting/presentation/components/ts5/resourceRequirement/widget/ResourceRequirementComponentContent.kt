package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_covering_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_covering_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_human_hours_fact_and_target
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticComplexProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent.State

/**
 * Binds the component to its stateless content: it renders uiState, forwards user actions as
 * intents and turns effects into navigation.
 */
@Composable
fun ResourceRequirementComponent.TargetProgressOverview(navigateToDetails: () -> Unit, modifier: Modifier = Modifier) {
    BaseComponentContent(this) {
        UiEffect { effect ->
            when (effect) {
                // This is the only place the navigateToDetails callback passed by the caller is
                // invoked.
                Effect.NavigateToDetails -> navigateToDetails()
            }
        }
        ResourceRequirementComponentContent(
            state = uiState.value,
            navigateToDetails = { this@TargetProgressOverview.postIntent(Intent.CardClicked) },
            onRetryClick = { this@TargetProgressOverview.postIntent(Intent.RetryClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless mapping of each State to a HaloStatisticWidget state, so it can be previewed with a
 * fixed State.
 */
@Composable
fun ResourceRequirementComponentContent(
    state: State,
    navigateToDetails: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloStatisticWidget(
        title = stringResource(
            Res.string.resource_requirement_covering_title
        ),
        state = when (state) {
            State.Error ->
                HaloStatisticWidgetState.Error(onRetryClick)

            State.Loading ->
                HaloStatisticWidgetState.Loading(
                    HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG
                )

            is State.Success -> {
                HaloStatisticWidgetState.Success(
                    subtitle = stringResource(
                        Res.string.resource_requirement_covering_period,
                        state.resourceRequirement.month,
                        state.resourceRequirement.updateDate
                    ),
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                    ),
                ) {
                    // The headline shows the preformatted string, while the color and the bar use
                    // the raw value.
                    HaloStatisticHeadline(
                        mainText = state.resourceRequirement.coveringPercent.formatted,
                        additionalText = stringResource(
                            Res.string.resource_requirement_human_hours_fact_and_target,
                            state.resourceRequirement.manHours.fact.value.toUiRounded(),
                            state.resourceRequirement.manHours.target.value.toUiRounded()
                        ),
                        // Highlighted differently depending on whether the covering is within the target range
                        mainTextColor = with(state.resourceRequirement) {
                            // The check is inclusive at both ends, and a null coveringPercent
                            // counts as 0f. With a range of 90..110, 95 or 110 gets color2Highest
                            // and 120 gets color3Highest. If start is greater than end, the range
                            // is empty and the value always gets color3Highest.
                            if ((targetRange.start..targetRange.end).contains(
                                    coveringPercent.value ?: 0f
                                )
                            ) {
                                HaloTheme.colors.ext.color2Highest
                            } else {
                                HaloTheme.colors.ext.color3Highest
                            }
                        },
                    )
                    // A null value falls back to 0f, the same as in the color check above, so the
                    // bar and the headline color are judged from the same number.
                    HaloStatisticComplexProgressBar(
                        coveringPercent = state.resourceRequirement.coveringPercent.value ?: 0f,
                        minTargetRange = state.resourceRequirement.targetRange.start,
                        maxTargetRange = state.resourceRequirement.targetRange.end,
                    )
                }
            }

            State.Empty -> HaloStatisticWidgetState.Empty()
        },
        modifier = modifier,
    )
}

@Composable
@Preview
private fun ResourceRequirementComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        ResourceRequirementComponentContent(
            state = State.Success(
                resourceRequirement = mockResourceRequirement
            ),
            navigateToDetails = {},
            onRetryClick = {}
        )
    }
}
