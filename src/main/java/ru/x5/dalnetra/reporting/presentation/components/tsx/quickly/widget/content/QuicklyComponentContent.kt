/*
 * Shows a component's statistics as a widget. The `Content` extension reads the component's
 * current `uiState` and hands it to `QuicklyWidgetComponentContent`. That function maps each
 * component `State` to a `HaloStatisticWidgetState`. A tap on loaded data calls the caller's
 * `navigateToDetails`, and the error state's refresh action posts `RefreshClicked` back to the
 * component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_build_cycle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_defect_rate
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_orders_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component.QuicklyWidgetComponent

/**
 * Entry point for callers. The refresh lambda is wrapped in `remember` keyed on the component, so
 * recompositions keep the same callback instance until the component itself changes.
 */
@Composable
fun QuicklyWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {

    BaseComponentContent(this) {
        QuicklyWidgetComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                { this@Content.postIntent(QuicklyWidgetComponent.Intent.RefreshClicked) }
            }
        )
    }
}

@Composable
internal fun QuicklyWidgetComponentContent(
    state: QuicklyWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit
) {
    // The `when` is used as an expression, so it must cover every `State`. Adding a state variant
    // means adding a branch here.
    HaloStatisticWidget(
        title = stringResource(Res.string.quickly_widget_name),
        modifier = modifier,
        state = when (state) {
            is QuicklyWidgetComponent.State.Content -> HaloStatisticWidgetState.Success(
                subtitle = state.month,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant
                )
            ) {
                // The headline shows the raw `ordersCount` value with a localized label beside it.
                HaloStatisticHeadline(
                    mainText = state.ordersCount,
                    mainTextColor = HaloTheme.colors.onSurface,
                    additionalText = stringResource(Res.string.quickly_orders_count)
                )
                // `defectRate` fills the format argument of the localized string. The test tag
                // lets UI tests find this line.
                Text(
                    text = stringResource(Res.string.quickly_defect_rate, state.defectRate),
                    modifier = Modifier.testTag("Quickly_DefectRate"),
                    textAlign = TextAlign.Center
                )
                // Fills the build-cycle string from `pickingSpeed`. The `Quickly_BuildCycle` tag
                // is what UI tests match.
                Text(
                    text = stringResource(Res.string.quickly_build_cycle, state.pickingSpeed),
                    modifier = Modifier.testTag("Quickly_BuildCycle"),
                    textAlign = TextAlign.Center
                )
            }

            // The placeholder layout has one big part and two small ones. This matches the single
            // headline and two text lines shown once data arrives.
            QuicklyWidgetComponent.State.Loading -> {
                HaloStatisticWidgetState.Loading(
                    placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
                )
            }

            QuicklyWidgetComponent.State.Empty -> {
                HaloStatisticWidgetState.Empty()
            }

            QuicklyWidgetComponent.State.Error -> {
                // `onRefreshClick` is the remembered lambda from `Content`, so refreshing sends
                // `RefreshClicked` to the component.
                HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            }
        }
    )
}

@Composable
@Preview
private fun QuicklyWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
