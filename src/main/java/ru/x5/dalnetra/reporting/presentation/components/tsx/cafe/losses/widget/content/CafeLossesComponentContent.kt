package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_last_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesWidgetState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.model.CafeLossesUi

/**
 * Navigation stays a caller-supplied callback, while refresh is routed as an intent to this
 * component.
 */
@Composable
fun CafeLossesWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(component = this) {
        val state = uiState.value
        CafeLossesWidgetComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { this@Content.postIntent(CafeLossesIntent.RefreshClicked) },
        )
    }
}

@Suppress("BOOLEAN_LITERAL_ARGUMENT")
@Composable
private fun CafeLossesWidgetComponentContent(
    state: CafeLossesState,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // The title is resolved once and passed for every state, not only for Content.
    val title = stringResource(Res.string.cafe_losses_widget_name)
    HaloStatisticWidget(
        title = title,
        state = when (val widgetState = state.widgetState) {

            // The placeholder is one large block, a spacer and one small block, roughly standing
            // in for the headline figure and the smaller text below it.
            CafeLossesWidgetState.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL,
            )

            // Retry on the error card posts RefreshClicked to the component rather than reloading
            // here, so the component's state remains the single source.
            CafeLossesWidgetState.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)

            is CafeLossesWidgetState.Content -> {
                // The colour arrives as a string in the UI model and is resolved once, so the
                // gradient, the click accent and the headline all share one palette entry.
                val widgetColors = getWidgetColorsByString(widgetState.cafeLossesUi.color)
                HaloStatisticWidgetState.Success(
                    subtitle = widgetState.cafeLossesUi.period,
                    clickSpecs = widgetColors.gradient,
                    gradientColor = when {
                        // Only a UI model with hasDetail makes the card clickable; otherwise click
                        // is null and navigateToDetails is never reachable from here.
                        widgetState.cafeLossesUi.hasDetail -> HaloStatisticWidgetState.Success.ClickSpecs(
                            navigateToDetails,
                            widgetColors.main,
                        )

                        else -> null
                    },
                    content = {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The top padding separates the headline figure from the period
                            // message shown above the content.
                            Text(
                                text = widgetState.cafeLossesUi.currentLosses,
                                modifier = Modifier.Companion.padding(top = HaloTheme.spacings.m3),
                                color = widgetColors.main,
                                style = HaloTheme.typography.headlineSmall,
                            )
                            Text(
                                text = stringResource(Res.string.cafe_losses_last_week),
                                color = HaloTheme.colors.outlineVariant,
                                style = HaloTheme.typography.bodySmall,
                            )
                            Text(
                                text = widgetState.cafeLossesUi.lastMonthLosses,
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodySmall,
                            )
                        }
                    }
                )
            }

            CafeLossesWidgetState.Empty -> HaloStatisticWidgetState.Empty()
        },
        modifier = modifier,
    )
}

@Preview
@Composable
private fun CafeLossesWidgetComponentContentPreview() {
    // A fixed height gives the preview a card-sized slot, since the content column itself only
    // wraps its height.
    val modifier = Modifier.Companion.height(130.dp)
    // hasDetail is true so the preview renders the clickable variant with the green palette.
    val state = CafeLossesState(
        widgetState = CafeLossesWidgetState.Content(
            cafeLossesUi = CafeLossesUi(
                period = "ноябрь",
                currentLosses = 1999.toUi(),
                lastMonthLosses = 1800.toUi(),
                color = "green",
                hasDetail = true,
            ),
        )
    )
    CafeLossesWidgetComponentContent(
        state = state,
        modifier = modifier,
        navigateToDetails = {},
        onRefreshClick = {},
    )
}
