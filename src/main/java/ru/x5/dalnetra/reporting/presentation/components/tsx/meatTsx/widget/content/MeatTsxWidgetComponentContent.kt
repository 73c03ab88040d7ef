package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_weighted_label
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent

@Composable
internal fun MeatTsxWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(
        component = this,
    ) {
        val meatState = uiState.value
        // Keyed on this component, so the refresh lambda is created once per component instance
        // and reused across recompositions; a new lambda every pass would make the widget see a
        // changed parameter each time.
        val remember = remember(this@Content) { { postIntent(MeatTsxWidgetComponent.Intent.RefreshClicked) } }

        MeatTsxWidgetComponentContent(
            state = meatState,
            modifier = modifier,
            onRefresh = remember,
            navigateToDetails = navigateToDetails,
        )
    }
}

@Composable
internal fun MeatTsxWidgetComponentContent(
    state: MeatTsxWidgetComponent.State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    val name = stringResource(Res.string.meat_tsx_widget_name)
    val widgetContent: HaloStatisticWidgetState = when (state) {
        MeatTsxWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )
        MeatTsxWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        // Error is the only state that receives onRefresh; Loading, Empty and Success offer no
        // retry.
        MeatTsxWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh)
        is MeatTsxWidgetComponent.State.Success -> {
            // One colour lookup from the server-provided string drives the headline text, the
            // ripple and the gradient, so they always match.
            val widgetColor = getWidgetColorsByString(state.ui.mainColor)
            // Click handling and ripple are attached only when the data reports a detail screen;
            // with hasDetail false clickSpecs is null and navigateToDetails is never invoked.
            HaloStatisticWidgetState.Success(
                subtitle = state.ui.period,
                clickSpecs = if (state.ui.hasDetail) HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = widgetColor.main,
                ) else null,
                gradientColor = widgetColor.gradient
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                    Row(modifier = Modifier.wrapContentHeight()) {
                        Column {
                            HaloStatisticHeadline(
                                mainText = state.ui.primaryText,
                                mainTextColor = widgetColor.main,
                                additionalText = state.ui.secondaryText,
                            )
                        }
                    }

                    Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
                        // These test tags are lookup keys for UI tests; renaming them breaks those
                        // lookups.
                        Text(
                            text = stringResource(Res.string.meat_tsx_weighted_label),
                            modifier = Modifier.testTag("MeatTsxQtyLabel"),
                            color = HaloTheme.colors.outlineVariant
                        )

                        Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
                            Text(
                                text = state.ui.annotation1x2Text,
                                modifier = Modifier.testTag("MeatTsxQtyPct"),
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodySmall
                            )
                        }
                        Text(
                            text = state.ui.annotation1x3Text,
                            modifier = Modifier.testTag("MeatTsxQty")
                        )
                    }
                }
            }
        }
    }
    // The frame and name are drawn in every state; only the inner content switches between
    // placeholder, empty, error and data.
    HaloStatisticWidget(
        title = name,
        content = widgetContent,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun MeatTsxComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // Loading needs no data, so the preview passes empty handlers that are never called.
        MeatTsxWidgetComponentContent(
            state = MeatTsxWidgetComponent.State.Loading,
            onRefresh = {},
            navigateToDetails = {},
        )
    }
}
