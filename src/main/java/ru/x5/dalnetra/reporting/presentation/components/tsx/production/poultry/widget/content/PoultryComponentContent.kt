/*
 * Renders the poultry production widget by mapping the widget component's state onto a Halo
 * statistic widget. The `Content` extension reads the component's current UI state inside
 * `BaseComponentContent` and hands it to `PoultryComponentContent`, wiring the refresh action to a
 * `RefreshClicked` intent. `PoultryComponentContent` turns each component state into a
 * `HaloStatisticWidgetState`. For a successful state it also builds a headline row and a weight
 * annotation row from the UI model.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_widget_weight
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component.PoultryWidgetComponent

/**
 * Entry point for the component: the caller supplies layout and navigation, while refresh is
 * routed back into the component itself.
 */
@Composable
fun PoultryWidgetComponent.Content(modifier: Modifier, navigateToDetails: () -> Unit) {

    BaseComponentContent(this) {
        // Takes the state value at composition time, so every other branch decision below works on
        // this one snapshot.
        val state = uiState.value
        PoultryComponentContent(
            state = state,
            modifier = modifier,
            onRefresh = { this@Content.postIntent(PoultryWidgetComponent.Intent.RefreshClicked) },
            navigateToDetails = navigateToDetails,
        )
    }

}

/**
 * Stateless renderer, so it can be driven directly with any `State` value without a live
 * component.
 */
@Composable
fun PoultryComponentContent(
    state: PoultryWidgetComponent.State,
    modifier: Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    // Resolved before the `when` so the loading, error, empty and success states all show the same
    // title.
    val title = stringResource(Res.string.poultry_tsx_widget_name)

    // Exhaustive over the sealed states, so adding a new `State` subtype forces a branch here.
    val widgetState: HaloStatisticWidgetState = when (state) {
        PoultryWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )

        // The widget's retry action calls `onRefresh`, which in `Content` posts `RefreshClicked`
        // to the component.
        PoultryWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh)

        PoultryWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()

        is PoultryWidgetComponent.State.Success -> {

            // Main and gradient colors come from the color string in the UI model. The main color
            // is reused for the headline text and the click specs.
            val colors = getWidgetColorsByString(state.ui.mainColor)
            val period = state.ui.period

            // When `hasDetail` is false, no click specs are passed, so `navigateToDetails` is not
            // wired into the widget.
            val clickSpecs = when (state.ui.hasDetail) {
                true -> HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, colors.main)
                false -> null
            }

            HaloStatisticWidgetState.Success(
                period,
                clickSpecs,
                colors.gradient
            ) {

                Row(
                    modifier = Modifier.wrapContentHeight()
                ) {
                    Column {
                        HaloStatisticHeadline(
                            mainText = state.ui.primaryText,
                            mainTextColor = colors.main,
                            additionalText = state.ui.secondaryText,
                        )
                    }

                }

                // Second line sits `m6` below the headline, with `m4` between the weight group and
                // the third annotation.
                Row(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {

                    // Groups the weight label with its value so they stay `m3` apart, tighter than
                    // the outer row spacing.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                        ) {
                        Text(
                            text = stringResource(Res.string.poultry_tsx_widget_weight),
                            modifier = Modifier.testTag("PoultryWeightText"),
                            color = HaloTheme.colors.outlineVariant
                        )
                        Text(
                            text = state.ui.annotation1x2Text,
                            modifier = Modifier.testTag("PoultryTSXAnnotation1x2Text"),
                            color = HaloTheme.colors.onSurface,
                        )
                    }

                    // No color is given here, so this text uses `Text`'s default color rather than
                    // `onSurface`.
                    Text(
                        text = state.ui.annotation1x3Text,
                        modifier = Modifier.testTag("PoultryTSXAnnotation1x3Text"),
                    )
                }
            }
        }
    }

    // Title and modifier are the same for every state; only `widgetState` varies.
    HaloStatisticWidget(
        title = title,
        state = widgetState,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun PoultryComponentContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
