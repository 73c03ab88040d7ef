/*
 * Renders the expired-products statistic widget for a component. The Content extension reads the
 * component's current uiState and passes it on, together with a refresh callback that posts
 * RefreshClicked. ExpiredProductsWidgetComponentContent draws only from its parameters. In that
 * function, the result evaluation sets both the sign of the region-difference text and the
 * card/content colour pair, and widgetState picks which widget state is shown. Only the success
 * state uses that text and those colours, and tapping it calls navigateToDetails.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.content

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_date
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_delta
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.plus_sign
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsWidgetState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model.ExpiredProductsResultEvaluation

/**
 * Entry point bound to a component instance; navigateToDetails is passed through untouched and
 * only fires from the success card's click.
 */
@Composable
fun ExpiredProductsWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(
        component = this
    ) {
        // remember keyed on the component instance keeps the same onRefresh lambda across
        // recompositions, so a new lambda is created only when a different component is passed.
        ExpiredProductsWidgetComponentContent(
            state = uiState.value,
            modifier = modifier,
            onRefresh = remember(this@Content) { { this@Content.postIntent(ExpiredProductsIntent.RefreshClicked) } },
            navigateToDetails = navigateToDetails,
        )
    }
}

/**
 * Holds no state of its own; every branch below is derived from state and the two callbacks, so it
 * can be driven with any ExpiredProductsState directly.
 */
@Composable
fun ExpiredProductsWidgetComponentContent(
    state: ExpiredProductsState,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    // Only POSITIVE gets a prefix; for example, a POSITIVE state with regionDiffPct "5%" shows the
    // plus_sign resource followed by "5%". NEGATIVE and NEUTRAL show the string exactly as
    // received.
    val regionDiffPct = when (state.resultEvaluation) {
        ExpiredProductsResultEvaluation.NEGATIVE,
        ExpiredProductsResultEvaluation.NEUTRAL -> state.regionDiffPct

        ExpiredProductsResultEvaluation.POSITIVE -> "${stringResource(Res.string.plus_sign)}${state.regionDiffPct}"
    }

    // The first colour becomes the card's gradient; the second tints the headline, the difference
    // text and the go-to-metrics icon.
    val (cardColor, contentColor) = when (state.resultEvaluation) {
        ExpiredProductsResultEvaluation.NEGATIVE -> HaloTheme.colors.ext.color2 to HaloTheme.colors.ext.color2Highest
        ExpiredProductsResultEvaluation.NEUTRAL -> HaloTheme.colors.surface to HaloTheme.colors.onSurface
        ExpiredProductsResultEvaluation.POSITIVE -> HaloTheme.colors.ext.color3 to HaloTheme.colors.ext.color3Highest
    }

    HaloStatisticWidget(
        modifier = modifier,
        title = stringResource(Res.string.expired_products_widget_name),
        state = when(state.widgetState) {
            // The placeholder shape is one big block, a spacer and one small block.
            ExpiredProductsWidgetState.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL
            )

            // The retry action is the onRefresh passed in, which from Content posts
            // RefreshClicked.
            ExpiredProductsWidgetState.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefresh
            )

            ExpiredProductsWidgetState.Empty -> HaloStatisticWidgetState.Empty()

            // The subtitle is a fixed string resource rather than a value from state; tapping the
            // whole card calls navigateToDetails.
            ExpiredProductsWidgetState.Content -> HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.expired_products_date),
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = contentColor
                ),
                gradientColor = cardColor,
                content = {
                    HaloStatisticHeadline(
                        mainText = state.totalProducts,
                        mainTextColor = contentColor,
                        additionalText = stringResource(Res.string.expired_products_total)
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The test tag lets UI tests locate the region-difference text.
                        Text(
                            text = regionDiffPct,
                            color = contentColor,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.testTag("EXPIRED_PRODUCTS_REGION_DIFF_TSX")
                        )
                        // The delta caption is hidden when there is no data ("н/д")
                        if (regionDiffPct != "н/д") {
                            // The check compares the already formatted text, so the caption is
                            // hidden only when NEGATIVE or NEUTRAL receives exactly "н/д". A
                            // POSITIVE state always shows it, because the prefix changes the text.
                            // The caption keeps the default text colour, not contentColor.
                            Text(
                                text = stringResource(Res.string.expired_products_delta),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            )
        }
    )
}
