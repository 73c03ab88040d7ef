/*
 * Builds a statistic widget card from a component's state. The Content extension binds a
 * DefaultApelsinCardTSXComponent to the UI: it reads the current uiState value, turns refresh taps
 * into a RefreshClicked intent posted back to the component, and passes navigation up to the
 * caller. ApelsinCardTSXComponentContent maps each of the four State cases to a
 * HaloStatisticWidgetState. For Success, a private builder lays out a weekly headline, a month row
 * and an optional year row, and hideYtd is the only input that changes which rows appear.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.analytics.common.ui.icons.ApelsinNewIcon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_pieces
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState.Loading.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.DefaultApelsinCardTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

/**
 * The component is wired through BaseComponentContent, so this function keeps no state of its own;
 * refreshing is sent back as an intent rather than handled here, and the component decides what
 * new state follows.
 */
@Composable
fun DefaultApelsinCardTSXComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) = BaseComponentContent(this) {
    // The state is read as uiState.value when this runs, so the card shows whatever state the
    // component holds at that moment.
    ApelsinCardTSXComponentContent(
        state = uiState.value,
        modifier = modifier,
        onRefresh = {
            postIntent(ApelsinCardTSXComponent.Intent.RefreshClicked)
        },
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun ApelsinCardTSXComponentContent(
    state: State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit
) {
    // The title comes from a string resource and is the same for every state; only the body and
    // its behaviour change with the state.
    HaloStatisticWidget(
        title = stringResource(Res.string.apelsin_card_widget_name),
        state = when (state) {
            // Error is the only case that takes a callback; through Content, the retry action
            // posts RefreshClicked.
            State.Error -> HaloStatisticWidgetState.Error(onRefresh)
            is State.Success -> apelsinCardSuccessState(navigateToDetails, state.ui, state.hideYtd)
            // Empty and Loading carry no data from the UI model.
            State.Empty -> HaloStatisticWidgetState.Empty()
            // The loading placeholder has one big block and two small ones, the same shape as the
            // headline plus the month and year rows shown when hideYtd is false.
            State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = Placeholder.ONE_BIG_AND_TWO_SMALL
            )
        },
        modifier = modifier
    )
}

//region success
@Composable
private fun apelsinCardSuccessState(
    navigateToDetails: () -> Unit,
    state: ApelsinCardTSXUI,
    hideYtd: Boolean
): HaloStatisticWidgetState.Success {
    // The whole card opens the details through navigateToDetails. The go-to icon and every
    // percentage share color4Highest so they use one accent, while the background gradient uses
    // the related color4.
    return HaloStatisticWidgetState.Success(
        subtitle = state.period,
        clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
            onClick = navigateToDetails,
            goToMetricsIconColor = HaloTheme.colors.ext.color4Highest
        ),
        gradientColor = HaloTheme.colors.ext.color4,
        content = {
            val mainColor = HaloTheme.colors.ext.color4Highest
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so its contentDescription is null and accessibility
                // services skip it; the headline text carries the meaning.
                Image(
                    imageVector = ApelsinNewIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp, 24.dp)
                )
                // The weekly percentage is the headline. The pieces string takes its arguments in
                // the order fact, then plan, and the month and year rows reuse that same resource
                // and order.
                HaloStatisticHeadline(
                    mainText = state.weekPct.value.toRawDataWithPercentage().formatted,
                    mainTextColor = mainColor,
                    additionalText = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        state.weekFact,
                        state.weekPlan
                    )
                )
            }
            Row(
                // Extra top spacing when the YTD row is hidden
                modifier = if (hideYtd) Modifier.padding(top = 14.dp) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The inner row keeps the label and percentage 4dp apart, and the outer row puts
                // 8dp between that pair and the fact/plan text.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.apelsin_card_widget_mtd),
                        color = HaloTheme.colors.onSurface
                    )
                    // Only the value texts carry test tags, so UI tests can find them; the MTD and
                    // YTD labels have none.
                    Text(
                        text = state.monthPct.value.toRawDataWithPercentage().formatted,
                        modifier = Modifier.testTag("APELSIN_MTD_TSX"),
                        color = mainColor
                    )
                }
                // This shows the month fact against the month plan, using the same pieces format
                // as the week.
                Text(
                    text = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        state.monthFact,
                        state.monthPlan
                    ),
                    modifier = Modifier.testTag("APELSIN_MONTH_TSX")
                )
            }
            if (!hideYtd) Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The year row is built only when hideYtd is false. The else Unit branch makes the
                // if a complete expression as the lambda's last statement. This inner spacing is
                // 6dp, while the month row uses 4dp.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.apelsin_card_widget_ytd),
                        color = HaloTheme.colors.onSurface
                    )
                    // The yearly percentage is formatted through the same toRawDataWithPercentage
                    // path as the week and month values, so all three display the same way.
                    Text(
                        text = state.yearPct.value.toRawDataWithPercentage().formatted,
                        modifier = Modifier.testTag("APELSIN_YTD_TSX"),
                        color = mainColor
                    )
                }
                // This shows the year fact against the year plan and is tagged so tests can find
                // it.
                Text(
                    text = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        state.yearFact,
                        state.yearPlan
                    ),
                    modifier = Modifier.testTag("APELSIN_YEAR_TSX")
                )
            }
            else Unit
        }
    )
}

//endregion

//region previews
@Composable
private fun ApelsinCardTSXComponentContentPreview() = HaloThemeFlowColumnPreview {
}
//endregion
