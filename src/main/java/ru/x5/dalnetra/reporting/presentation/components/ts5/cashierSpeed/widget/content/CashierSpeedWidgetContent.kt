/*
 * Renders the cashier speed statistic widget from a component's state. The Content extension reads
 * the component's current UI state inside BaseComponentContent. It passes that state to a
 * stateless composable, along with a refresh callback that posts RefreshClicked. That composable
 * maps each State variant onto a HaloStatisticWidgetState: a loading placeholder, an error with
 * retry, an empty state, or a success state built by cashierSpeedSuccessState. The success state
 * derives one colour from the status colour, uses it for the headline, the navigation icon and the
 * label, and switches its body on whether deviations exist.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_goals_done
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_max_deviation
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_not_deviation
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_subtitle
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.CashierSpeedWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.CashierSpeedWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.CashierSpeedWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * Entry point bound to a CashierSpeedWidgetComponent; refresh goes through the component as an
 * intent, while navigation to details is supplied by the caller.
 */
@Composable
@OptIn(ExperimentalResourceApi::class)
fun CashierSpeedWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) = BaseComponentContent(this) {
    // The state is read here and passed down as a plain value, so the child composable never
    // touches the component itself.
    val state = uiState.value
    // remember keyed on the component keeps one lambda instance across recompositions, so the
    // Error state gets a stable callback; a different component instance produces a new lambda.
    val refresh = remember(this@Content) { { this@Content.postIntent(Intent.RefreshClicked) } }
    CashierSpeedWidgetComponentContent(
        state = state,
        onRefresh = refresh,
        navigateToDetails = navigateToDetails,
        modifier = modifier
    )
}

/**
 * Takes only state and plain callbacks, which lets the preview below drive it with fixed states
 * and no-op lambdas.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun CashierSpeedWidgetComponentContent(
    state: CashierSpeedWidgetComponent.State,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.cashier_speed_widget_name),
        state = when (state) {
            // Loading shows a placeholder shaped as one large block and two small ones.
            State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )

            // Only the error state receives onRefresh, so the retry action is reachable only after
            // a failure.
            State.Error -> HaloStatisticWidgetState.Error(onRefresh)
            // Empty data shows the widget's default empty state, with neither refresh nor
            // navigation attached.
            State.Empty -> HaloStatisticWidgetState.Empty()
            is State.Content -> cashierSpeedSuccessState(
                navigateToDetails = navigateToDetails,
                state = state.data
            )
        },
        modifier = modifier
    )
}

/**
 * Composable because it reads theme colours and string resources; it returns a state object
 * instead of emitting UI, and the content lambda it carries is composed later by
 * HaloStatisticWidget.
 */
@Composable
@OptIn(ExperimentalResourceApi::class)
private fun cashierSpeedSuccessState(
    navigateToDetails: () -> Unit,
    state: CashierSpeedWidgetUI
): HaloStatisticWidgetState.Success {
    // Example: GREEN maps to color2Highest and RED to color3Highest, while GREY and any other
    // value fall back to outlineVariant.
    val mainColor = when (state.statusColor) {
        CashierSpeedStatusColor.GREEN -> HaloTheme.colors.ext.color2Highest
        CashierSpeedStatusColor.RED -> HaloTheme.colors.ext.color3Highest
        CashierSpeedStatusColor.GREY -> HaloTheme.colors.outlineVariant
        else -> HaloTheme.colors.outlineVariant
    }
    // The week number is formatted into the subtitle, and mainColor is passed positionally between
    // named arguments, so it binds to the third parameter of Success.
    return HaloStatisticWidgetState.Success(
        subtitle = stringResource(Res.string.cashier_speed_widget_subtitle, state.weekNumber),
        clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
            onClick = navigateToDetails,
            goToMetricsIconColor = mainColor
        ),
        mainColor,
        content = {
            if (!state.hasDeviations) {
                // With no deviations the body holds only this message and the goals label; value,
                // worst category and both deltas are not shown at all.
                Text(
                    text = stringResource(Res.string.cashier_speed_widget_not_deviation),
                    modifier = Modifier
                        .padding(top = HaloTheme.spacings.m3)
                )
                // The label next to the no-deviation text says the goals are done.
                HaloSmallLabel(
                    HaloTheme.colors.ext.color2Lowest,
                    mainColor
                ) { Text(stringResource(Res.string.cashier_speed_widget_goals_done)) }
            } else {
                // The headline shows the metric value tinted with the status colour, with the
                // worst category as its additional text.
                HaloStatisticHeadline(
                    mainText = state.value,
                    mainTextColor = mainColor,
                    additionalText = state.worstCategory
                )
                // Caption shown above the row of deltas.
                Text(stringResource(Res.string.cashier_speed_widget_max_deviation))
                // Items are spaced by m2; when the last-week delta is hidden, deltaText is the
                // only item in the row.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    content = {
                        // A zero weekly delta is not shown
                        if (state.deltaLastWeek != "0")
                            Text(
                                text = state.deltaLastWeek,
                                modifier = Modifier.testTag("CASHIER_LAST_WEEK_TS5"),
                                color = HaloTheme.colors.onSurface
                            )
                        Text(
                            text = state.deltaText,
                            modifier = Modifier.testTag("CASHIER_DELTA_TS5")
                        )
                    }
                )
            }
        }
    )
}

/**
 * Renders the stateless composable for a fixed list of Content states, using empty callbacks so no
 * component or navigation is needed.
 */
@Composable
private fun CashierSpeedWidgetComponentContentPreview() {
    // The flow column applies the Halo theme, so the theme colours and spacings read by the widget
    // resolve in the preview.
    HaloThemeFlowColumnPreview {
        // Traced cases: the first state has deviations and a "0" weekly delta, so only deltaText
        // appears in the row; the second shows "+ 10%" before deltaText; the last two have
        // hasDeviations false and show the no-deviation body.
        listOf(
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    value = "2 чека",
                    deltaText = "Не изменилось",
                    statusColor = CashierSpeedStatusColor.GREEN,
                    weekNumber = "12",
                    worstCategory = "Не изменилось",
                    deltaLastWeek = "0",
                    hasDeviations = true,
                    lastUpdated = "н/д",
                    slowlyCashier = "н/д"
                )
            ),
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    value = "2 чера",
                    deltaText = "Не изменилось",
                    statusColor = CashierSpeedStatusColor.GREEN,
                    weekNumber = "12",
                    worstCategory = "Не изменилось",
                    deltaLastWeek = "+ 10%",
                    hasDeviations = true,
                    lastUpdated = "н/д",
                    slowlyCashier = "н/д"
                )
            ),
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    value = "2 чера",
                    deltaText = "Не изменилось",
                    statusColor = CashierSpeedStatusColor.GREEN,
                    weekNumber = "12",
                    worstCategory = "Не изменилось",
                    deltaLastWeek = "- 10%",
                    hasDeviations = false,
                    lastUpdated = "н/д",
                    slowlyCashier = "н/д"
                )
            ),
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    value = "2 чера",
                    deltaText = "Не изменилось",
                    statusColor = CashierSpeedStatusColor.GREEN,
                    weekNumber = "12",
                    worstCategory = "Не изменилось",
                    deltaLastWeek = "- 10%",
                    hasDeviations = false,
                    lastUpdated = "н/д",
                    slowlyCashier = "н/д"
                )
            ),
        ).forEach { state ->
            CashierSpeedWidgetComponentContent(
                state = state,
                onRefresh = {},
                navigateToDetails = {}
            )
        }
    }
}
