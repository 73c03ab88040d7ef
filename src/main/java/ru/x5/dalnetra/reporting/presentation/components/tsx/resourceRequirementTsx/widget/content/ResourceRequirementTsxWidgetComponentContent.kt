package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_covering_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_human_hours_fact_and_target
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Empty
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Error
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Loading
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Success
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Success.ClickSpecs
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticComplexProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent.State

/**
 * Connects the component's state and intents to the stateless content below. Navigation stays with
 * the caller.
 */
@Composable
internal fun ResourceRequirementTsxWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(component = this) {
        val state = uiState.value
        // Keyed on the component, so the same lambda instance is reused across recompositions and
        // only rebuilt when a different component is shown.
        val onRefreshClicked = remember(this@Content) {
            { this@Content.postIntent(ResourceRequirementTsxWidgetComponent.Intent.RefreshClicked) }
        }
        ResourceRequirementTsxWidgetComponentContent(
            state = state,
            navigateToDetails = navigateToDetails,
            onRefresh = onRefreshClicked,
            modifier = modifier
        )
    }
}

/**
 * Stateless: it takes everything from its parameters, so it renders the same for a given state and
 * callbacks.
 */
@Composable
internal fun ResourceRequirementTsxWidgetComponentContent(
    state: State,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.resource_requirement_covering_title),
        widgetState = when (state) {
            // The loading placeholder is the two-big layout whether or not any data was shown
            // before.
            State.Loading ->
                Loading(placeholderType = TWO_BIG)

            // Error is the only state that gets the refresh callback, which posts RefreshClicked
            // back to the component.
            State.Error ->
                Error(onRefresh = onRefresh)

            State.Empty ->
                Empty()

            is State.Success -> {
                // Resolved once so the card gradient and the headline text colour come from the
                // same palette entry.
                val colors = getWidgetColorsByString(state.ui.mainColor)
                Success(
                    subtitle = state.ui.period,
                    clickSpecs = ClickSpecs(
                        onClick = navigateToDetails,
                        goToMetricsIconColor = HaloTheme.colors.outlineVariant
                    ),
                    gradientColor = colors.gradient,
                    content = {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                        ) {
                            HaloStatisticHeadline(
                                mainText = state.ui.coveringPercent.formatted,
                                mainTextColor = stringResource(
                                    Res.string.resource_requirement_tsx_human_hours_fact_and_target,
                                    state.ui.manHoursFact,
                                    state.ui.manHoursTarget
                                ),
                                additionalTextColor = colors.highest
                            )
                            // A null covering percent draws as 0 rather than hiding the bar. The
                            // bar uses a fixed 0–100 scale with the threshold at 95, so a value of
                            // 67 falls below it.
                            HaloStatisticComplexProgressBar(
                                coveringPercent = state.ui.coveringPercent.value?.toFloat() ?: 0f,
                                minTargetRange = 95f,
                                maxTargetRange = 100f,
                            )
                        }
                    }
                )
            }
        },
        modifier = modifier
    )
}

/**
 * Builds the widget directly from fixed values instead of calling the function above, so changes
 * to that mapping do not show up here.
 */
@Preview
@Composable
private fun ResourceRequirementTsxWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        HaloStatisticWidget(
            title = stringResource(Res.string.resource_requirement_covering_title),
            widgetState = Success(
                subtitle = "10.10-19.10",
                clickSpecs = ClickSpecs(
                    onClick = {},
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant
                ),
                gradientColor = getWidgetColorsByString("GREEN").gradient,
                content = {
                    Column(
                        modifier = Modifier.wrapContentHeight(),
                    ) {
                        HaloStatisticHeadline(
                            officialText = "3/5",
                            subText = "297 ч. ФТ из 450 ч. цель",
                            personalTextColor = getWidgetColorsByString("GREEN").highest
                        )
                        HaloStatisticComplexProgressBar(
                            coveringPercent = 67f,
                            minTargetRange = 95f,
                            maxTargetRange = 100f,
                        )
                    }
                }
            )
        )
    }
}
