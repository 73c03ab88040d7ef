/*
 * Renders the price-verification statistic widget. The public Content extension connects a
 * PriceVerificationComponent to a private stateless composable, passing the current uiState value,
 * a navigation callback and a refresh callback that posts RefreshClicked to the component. The
 * private composable turns each of the four State cases into a HaloStatisticWidgetState, then
 * hands it to a single HaloStatisticWidget call together with the localized title. In the Content
 * case the widget body shows a progress ring of correct over total, the PLU count and the correct
 * and wrong percentages.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_PLU
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_correct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_subTitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_wrong
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticProgressChart
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticProgressChartDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component.PriceVerificationComponent

/**
 * Entry point for the component's UI; it reads uiState.value inside BaseComponentContent, so a new
 * state value recomposes the widget.
 */
@Composable
fun PriceVerificationComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        // The refresh lambda is remembered with the component as key, so the same instance is
        // reused across recompositions and is rebuilt only when a different component is shown.
        PriceVerificationComponentContent(
            modifier = modifier,
            state = uiState.value,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                { postIntent(PriceVerificationComponent.Intent.RefreshClicked) }
            },
        )
    }
}

@Composable
private fun PriceVerificationComponentContent(
    state: PriceVerificationComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val title = stringResource(Res.string.price_verification_widget_title)
    // Each component state maps to exactly one widget state; only the Error mapping receives the
    // refresh callback, and only the Success mapping receives the details navigation.
    val widgetState = when (state) {
        PriceVerificationComponent.State.Loading -> {
            // The placeholder asks the widget to draw one large and two small skeleton blocks
            // while loading.
            HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        }

        PriceVerificationComponent.State.Error -> {
            HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
        }

        PriceVerificationComponent.State.Empty -> {
            HaloStatisticWidgetState.Empty()
        }

        is PriceVerificationComponent.State.Content -> {
            // Every metric falls back to 0 when its value is null, so a partly filled Content
            // state still renders; the zero checks below then treat null and zero alike.
            val total = state.total.value ?: 0
            val correct = state.correct.value ?: 0
            val correctPercentage = state.correctPercent.value ?: 0
            val wrongPercentage = state.wrongPercent.value ?: 0
            val pluTotal = state.pluTotal.value ?: 0
            HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.price_verification_widget_subTitle),
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                ),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Guards the ratio against a zero total; with Float division 0/0 would
                        // give NaN. Example: correct 45 and total 60 give doneFraction 0.75, so
                        // three quarters of the ring is filled.
                        if (total != 0) {
                            HaloStatisticProgressChart(
                                doneFraction = correct.toFloat() / total.toFloat(),
                                useAdditionalArcInsteadOfBackground = true,
                            )
                        } else {
                            // With no total the ring stays empty and its ongoing color is set to
                            // outlineVariant, matching the muted headline text.
                            HaloStatisticProgressChart(
                                doneFraction = 0.0f,
                                useAdditionalArcInsteadOfBackground = true,
                                colors = HaloStatisticProgressChartDefaults.colors(
                                    ongoing = HaloTheme.colors.outlineVariant,
                                ),
                            )
                        }
                        // The PLU label is appended straight after the number with no separator,
                        // so pluTotal 120 renders as 120 followed at once by the localized PLU
                        // string.
                        HaloStatisticHeadline(
                            mainText = "$pluTotal${stringResource(Res.string.price_verification_widget_PLU)}",
                            mainTextColor = HaloTheme.colors.outlineVariant,
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Column {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // A percentage of 0, or a null value coerced to 0, is shown as a dash
                            // rather than a formatted zero; any other value shows the state's
                            // preformatted text. The test tag lets UI tests find this value.
                            Text(
                                modifier = Modifier.testTag("PriceVerificationComponentContent_Correct"),
                                text = if (correctPercentage == 0) {
                                    "-"
                                } else {
                                    state.correctPercent.formatted
                                },
                                color = HaloTheme.colors.ext.color2Highest,
                                textAlign = TextAlign.Center,
                            )
                            // Localized caption placed to the right of the correct percentage,
                            // spaced 4 dp from it.
                            Text(
                                text = stringResource(Res.string.price_verification_widget_correct),
                                textAlign = TextAlign.Center,
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // Same dash rule as the correct row, applied to the wrong percentage
                            // and drawn in the color3Highest accent; it has its own test tag.
                            Text(
                                modifier = Modifier.testTag("PriceVerificationComponentContent_Wrong"),
                                text = if (wrongPercentage == 0) {
                                    "-"
                                } else {
                                    state.wrongPercent.formatted
                                },
                                color = HaloTheme.colors.ext.color3Highest,
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                text = stringResource(Res.string.price_verification_widget_wrong),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                },
            )
        }
    }

    // The widget is built once after the mapping, so the title and modifier are applied the same
    // way whatever the state.
    HaloStatisticWidget(
        modifier = modifier,
        title = title,
        state = widgetState,
    )
}

@Composable
private fun PriceVerificationComponentContentPreview() = HaloThemeFlowColumnPreview {
}
