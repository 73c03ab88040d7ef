/*
 * Renders the bakery widget by mapping a component's state onto the design-system statistic
 * widget. The Content extension reads the component's current uiState inside BaseComponentContent,
 * sends refresh taps back to the component as a RefreshClicked intent, and passes the caller's
 * details navigation through unchanged. BakeryTSXComponentContent depends only on the State value
 * and two callbacks, so the preview can render it without a component. In the Success state it
 * shows a coloured headline followed by two annotation rows of three texts each.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent.State

@Composable
fun BakeryTSXWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // The state is read from uiState.value here rather than passed in. Refresh is sent to the
    // component as an intent and is not handled in this function.
    BaseComponentContent(component = this) {
        BakeryTSXComponentContent(
            state = uiState.value,
            modifier = modifier,
            onRefresh = { postIntent(BakeryTSXWidgetComponent.Intent.RefreshClicked) },
            navigateToDetails = navigateToDetails
        )
    }
}

@Composable
fun BakeryTSXComponentContent(
    state: State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    // The title is resolved once and shared by every state branch, so loading, error and empty
    // widgets carry the same name as the loaded one.
    val widgetName = stringResource(Res.string.bakery_tsx_widget_name)
    HaloStatisticWidget(
        title = widgetName,
        state = when (state) {
            // Loading always uses this fixed placeholder shape, whatever the loaded content will
            // look like.
            State.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )
            // onRefresh is the widget's only action in the error state. When called through
            // Content, it posts RefreshClicked to the component.
            State.Error -> HaloStatisticWidgetState.Error(onRefresh)
            State.Empty -> HaloStatisticWidgetState.Empty()
            is State.Success -> {
                val ui = state.ui
                // Both colours come from the mainColor string. The main colour tints the headline
                // and the details icon, and the gradient colour is passed to the widget as
                // gradientColor.
                val colors = getWidgetColorsByString(ui.mainColor)

                HaloStatisticWidgetState.Success(
                    subtitle = ui.period,
                    clickSpecs = if (ui.hasDetail) {
                        HaloStatisticWidgetState.Success.ClickSpecs(
                            onClick = navigateToDetails,
                            goToMetricsIconColor = colors.main
                        )
                    } else {
                        null
                    },
                    gradientColor = colors.gradient,
                ) {
                    Row(modifier = Modifier.wrapContentHeight()) {
                        Column {
                            HaloStatisticHeadline(
                                mainText = ui.primaryText,
                                mainTextColor = colors.main,
                                additionalText = ui.secondaryText
                            )
                        }
                    }

                    // The first annotation row shows a label in outlineVariant, then a percentage
                    // in onSurface, then a value. The testTag strings identify each text for UI
                    // tests, so renaming a tag changes how tests find it.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The nested row keeps the label and percentage together with m2 spacing.
                        // The outer row's m4 spacing separates that pair from the third text.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = ui.annotation1x1Text,
                                color = HaloTheme.colors.outlineVariant,
                                modifier = Modifier.testTag("BakeryTSXQtyText")
                            )
                            Text(
                                text = ui.annotation1x2Text,
                                color = HaloTheme.colors.onSurface,
                                modifier = Modifier.testTag("BakeryTSXQtyPct")
                            )
                        }
                        Text(
                            text = ui.annotation1x3Text,
                            modifier = Modifier.testTag("BakeryTSXQty")
                        )
                    }

                    // The second annotation row has the same structure as the first. The only
                    // layout difference is that its inner pair uses m3 spacing instead of m2.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = ui.annotation2x1Text,
                                color = HaloTheme.colors.outlineVariant,
                                modifier = Modifier.testTag("BakeryTSXKgText")
                            )
                            Text(
                                text = ui.annotation2x2Text,
                                color = HaloTheme.colors.onSurface,
                                modifier = Modifier.testTag("BakeryTSXKgPct")
                            )
                        }
                        Text(
                            text = ui.annotation2x3Text,
                            modifier = Modifier.testTag("BakeryTSXKg")
                        )
                    }
                }
            }
        },
        modifier = modifier
    )
}

@Composable
private fun BakeryComponentContentPreview() {
    // The preview covers only Loading, Empty and Error, because Success needs a ui value that is
    // not built here.
    HaloThemeFlowColumnPreview {
        BakeryTSXComponentContent(
            state = State.Loading,
            onRefresh = {},
            navigateToDetails = {}
        )

        BakeryTSXComponentContent(
            state = State.Empty,
            onRefresh = {},
            navigateToDetails = {}
        )

        BakeryTSXComponentContent(
            state = State.Error,
            onRefresh = {},
            navigateToDetails = {}
        )
    }
}
