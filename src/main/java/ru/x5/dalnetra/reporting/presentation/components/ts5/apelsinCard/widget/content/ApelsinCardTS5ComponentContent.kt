package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.analytics.common.ui.icons.apelsinNewIcon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_pieces
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component.ApelsinCardTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component.DefaultApelsinCardTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

@Composable
fun DefaultApelsinCardTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(this) {
    val state = uiState.value
    // Remembered per component instance so the refresh lambda stays the same across recompositions
    // and the widget isn't handed a new callback each time; a different component gets its own
    // lambda.
    ApelsinCardTS5ComponentContent(
        state = state,
        modifier = modifier,
        onRefresh = remember(this@Content) { { this@Content.postIntent(ApelsinCardTS5Component.Intent.RefreshClicked) } },
        navigateToDetails = navigateToDetails
    )
}

@Composable
internal fun ApelsinCardTS5ComponentContent(
    state: ApelsinCardTS5Component.State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.apelsin_card_widget_name),
        modifier = modifier,
        state = when (state) {
            // The retry action in the error state posts RefreshClicked to the component through
            // onRefresh.
            ApelsinCardTS5Component.State.Error -> HaloStatisticWidgetState.Error(onRefresh)
            // The placeholder shape is one big item and two small ones, close to the success
            // layout of a headline plus month and year rows.
            ApelsinCardTS5Component.State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
            is ApelsinCardTS5Component.State.Success -> apelsinCardSuccessState(
                navigateToDetails,
                state.ui,
                state.hideYtd
            )

            ApelsinCardTS5Component.State.Empty -> HaloStatisticWidgetState.Empty()
        }
    )
}

@Composable
private fun apelsinCardSuccessState(
    navigateToDetails: () -> Unit,
    state: ApelsinCardTS5UI,
    hideYtd: Boolean,
): HaloStatisticWidgetState.Success = with(state) {
    HaloStatisticWidgetState.Success(
        subtitle = period,
        gradientColor = HaloTheme.colors.ext.color4,
        clickSpecs =
        HaloStatisticWidgetState.Success.ClickSpecs(
            onClick = navigateToDetails,
            goToMetricsIconColor = HaloTheme.colors.ext.color4Highest
        ),
        content = {
            val factIndicatorsColor = HaloTheme.colors.ext.color4Highest
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so a null contentDescription keeps accessibility
                // services from announcing it.
                Image(
                    imageVector = apelsinNewIcon,
                    contentDescription = null,
                    modifier = Modifier.size(width = 24.dp, height = 24.dp)
                )
                // The percentage is the headline. The same pieces string formats fact then plan
                // for the week, month and year figures, so the argument order must stay fact,
                // plan.
                HaloStatisticHeadline(
                    weekPct.value.toRawDataWithPercentage().formatted,
                    factIndicatorsColor,
                    additionalText = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        weekFact,
                        weekPlan
                    )
                )
            }
            Row(
                modifier = if (hideYtd) Modifier.padding(top = 14.dp) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Period labels use onSurface, while the percentage values use the accent
                    // color shared with the headline.
                    Text(
                        stringResource(Res.string.apelsin_card_widget_mtd),
                        color = HaloTheme.colors.onSurface
                    )
                    // Test tags let UI tests find the month and year values. Renaming a tag breaks
                    // lookups by that tag.
                    Text(
                        monthPct.value.toRawDataWithPercentage().formatted,
                        modifier = Modifier.testTag("APELSIN_MTD_TSX"),
                        color = factIndicatorsColor,
                    )
                }

                Text(
                    stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        monthFact,
                        monthPlan
                    ),
                    modifier = Modifier.testTag("APELSIN_MONTH_TSX")
                )
            }
            if (!hideYtd) {
                // This row is skipped when hideYtd is true, and the month row above then gets
                // 14.dp of top padding instead.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            stringResource(Res.string.apelsin_card_widget_ytd),
                            color = HaloTheme.colors.onSurface
                        )
                        Text(
                            yearPct.value.toRawDataWithPercentage().formatted,
                            modifier = Modifier.testTag("APELSIN_YTD_TSX"),
                            color = factIndicatorsColor,
                        )
                    }
                    Text(
                        stringResource(
                            Res.string.apelsin_card_widget_pieces,
                            yearFact,
                            yearPlan
                        ),
                        modifier = Modifier.testTag("APELSIN_YEAR_TSX")
                    )
                }
            }
        }
    )
}

/**
 * The preview shows only the states that need no ApelsinCardTS5UI model.
 */
@Preview
@Composable
private fun ApelsinCardTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        ApelsinCardTS5ComponentContent(
            state = ApelsinCardTS5Component.State.Loading,
            onRefresh = {},
            navigateToDetails = {},
        )
        ApelsinCardTS5ComponentContent(
            state = ApelsinCardTS5Component.State.Error,
            onRefresh = {},
            navigateToDetails = {},
        )
        ApelsinCardTS5ComponentContent(
            state = ApelsinCardTS5Component.State.Empty,
            onRefresh = {},
            navigateToDetails = {},
        )
    }
}
