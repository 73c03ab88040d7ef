/*
 * Renders the cafe production statistic widget from a component's state. The `Content` extension
 * reads the component's current `uiState` value and passes it to a stateless composable, along
 * with a refresh callback that posts `RefreshClicked` back to the component. The stateless
 * composable maps each of the four shown states to a `HaloStatisticWidgetState` and always draws
 * it through `HaloStatisticWidget` under one localized title. Navigation to details is not handled
 * here; the caller supplies it. A preview draws all four states in one column.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.content

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component.CafeProductionWidgetComponent

/**
 * Binds the component to the stateless content. `BaseComponentContent` receives the component
 * itself, and `uiState.value` is read inside its lambda, so each composition shows whatever state
 * the component holds at that moment.
 */
@Composable
fun CafeProductionWidgetComponent.Content(
    modifier: Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        // The labelled `this@Content` names the component explicitly, so the refresh intent is
        // posted to this component whatever receiver the enclosing lambda has.
        CafeProductionComponentContent(
            state = uiState.value,
            modifier = modifier,
            onRefresh = { this@Content.postIntent(CafeProductionWidgetComponent.Intent.RefreshClicked) },
            navigateToDetails = navigateToDetails
        )
    }
}

/**
 * Stateless, so the preview and any caller can drive it with a chosen state and plain lambdas
 * instead of a live component.
 */
@Composable
internal fun CafeProductionComponentContent(
    state: CafeProductionWidgetComponent.State,
    modifier: Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    val title = stringResource(Res.string.cafe_production_tsx_widget_name)
    // Error carries `onRefresh`, so the widget's retry action ends up posting `RefreshClicked`.
    // Loading uses the placeholder layout of one big and two small blocks. Empty passes no data.
    val widgetState = when (state) {

        CafeProductionWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefresh)

        CafeProductionWidgetComponent.State.Loading ->
            HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)

        CafeProductionWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()

        is CafeProductionWidgetComponent.State.Success -> {

            // Both colours come from the `mainColor` string, for example `"#88CF58"` in the
            // preview. The main colour tints the headline and the click spec, and the gradient
            // colour goes to the widget background.
            val colors = getWidgetColorsByString(state.ui.mainColor)

            HaloStatisticWidgetState.Success(
                subtitle = state.ui.period,
                clickSpecs = if (state.ui.hasDetail) {
                    // Only when `hasDetail` is true does the widget get a click spec wired to
                    // `navigateToDetails`. Otherwise `clickSpecs` is null and no click action is
                    // attached.
                    HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, colors.main)
                } else null,
                gradientColor = colors.gradient,
                content = {
                    Row(
                        Modifier.wrapContentHeight()
                    ) {
                        // The headline shows `primaryText` in the main colour, with
                        // `secondaryText` beside it as additional text.
                        Column {
                            HaloStatisticHeadline(
                                mainText = state.ui.primaryText,
                                mainTextColor = colors.main,
                                additionalText = state.ui.secondaryText
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {
                        // The first annotation row puts the label `annotation1x2` in
                        // `outlineVariant` next to `annotation1x5Text` in `onSurface`, at m3
                        // spacing. `annotation1x4Text` follows at the wider m4 spacing. Each test
                        // tag lets UI tests locate its text.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                        ) {
                            Text(
                                text = state.ui.annotation1x2,
                                modifier = Modifier.testTag("CafeProductionTSXQtyText"),
                                color = HaloTheme.colors.outlineVariant,
                            )
                            Text(
                                text = state.ui.annotation1x5Text,
                                modifier = Modifier.testTag("CafeProductionTSXQtyPct"),
                                color = HaloTheme.colors.onSurface,
                            )
                        }
                        Text(
                            text = state.ui.annotation1x4Text,
                            modifier = Modifier.testTag("CafeProductionTSXQty"),
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {
                        // The second row repeats the same layout: `annotation1x1` as the muted
                        // label, `annotation1x2Text` as the value, and `annotation1x3Text` after
                        // the wider gap.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),

                            ) {
                            Text(
                                text = state.ui.annotation1x1,
                                modifier = Modifier.testTag("CafeProductionTSXKgText"),
                                color = HaloTheme.colors.outlineVariant,
                            )
                            Text(
                                text = state.ui.annotation1x2Text,
                                modifier = Modifier.testTag("CafeProductionTSXKgPct"),
                                color = HaloTheme.colors.onSurface,
                            )
                        }
                        Text(
                            text = state.ui.annotation1x3Text,
                            modifier = Modifier.testTag("CafeProductionTSXKg"),
                        )
                    }
                },
            )
        }
    }
    // Reached for every state, so the title and the outer modifier stay the same while only the
    // widget body changes.
    HaloStatisticWidget(
        title = title,
        state = widgetState,
        modifier = modifier,
    )
}

/**
 * The Success sample sets `hasDetail` to false, so the preview shows no click target. The empty
 * lambdas make refresh and navigation do nothing.
 */
@Preview
@Composable
private fun CafeProductionComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        CafeProductionComponentContent(CafeProductionWidgetComponent.State.Loading, Modifier, {}, {})
        CafeProductionComponentContent(CafeProductionWidgetComponent.State.Empty, Modifier, {}, {})
        CafeProductionComponentContent(CafeProductionWidgetComponent.State.Error, Modifier, {}, {})
        CafeProductionComponentContent(
            CafeProductionWidgetComponent.State.Success(
                CafeProductionWidgetUI(
                    hasDetail = false,
                    mainColor = "#88CF58",
                    period = "06.12.2024",
                    primaryText = "Работаем",
                    secondaryText = "с 12:40 до 23:15",
                    annotation1x2 = "12 из 40 заказов",
                    annotation1x5Text = "+180% (+6)",
                    annotation1x4Text = "в процессе",
                    annotation1x1 = "21 кг/час",
                    annotation1x2Text = "-6% (0,4 кг)",
                    annotation1x3Text = "партиями",
                )
            ),
            Modifier,
            {},
            {}
        )
    }
}
