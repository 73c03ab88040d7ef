/*
 * Renders the statistic widget for a LossesInterInventoryTS5Component. The public Content
 * extension reads the component's current state inside BaseComponentContent. It passes that state,
 * with a remembered refresh callback, to a private stateless renderer. The renderer maps each of
 * the four state kinds onto a HaloStatisticWidgetState; for Content it uses isAbovePlan to pick
 * one of two colour sets and one of two label strings. A preview shows several Content samples,
 * followed by Loading, Error and Empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_inter_inventory_ts5_info
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_inter_inventory_ts5_in_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_inter_inventory_ts5_out_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_inter_inventory_ts5_plan_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_inter_inventory_ts5_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.LossesInterInventoryTS5Component

/**
 * Entry point used by callers: binds the component's state and its refresh intent to the stateless
 * renderer below, forwarding the caller's modifier and navigateToDetails unchanged.
 */
@Composable
fun LossesInterInventoryTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    // Named so the nested lambdas below refer to the component explicitly, both as the remember
    // key and as the target of postIntent.
    val component = this
    BaseComponentContent(component) {

        // The current state is passed down as a plain value. This keeps the private renderer
        // independent of the component, so the preview can call it directly with hand-built
        // states.
        val stateWithLoader = uiState.value

        // Keyed on the component, so the same lambda instance is reused across recompositions and
        // a new one is built only when a different component is shown.
        val onRefreshClick = remember(component) {
            { component.postIntent(LossesInterInventoryTS5Component.Intent.RefreshClicked) }
        }
        LossesInterInventoryTS5ComponentContent(
            state = stateWithLoader,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = onRefreshClick
        )
    }
}

/**
 * Stateless renderer: every visual decision is derived from the state argument alone, so the same
 * inputs always give the same widget.
 */
@Composable
private fun LossesInterInventoryTS5ComponentContent(
    state: LossesInterInventoryTS5Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.losses_inter_inventory_ts5_widget_name),
        state = when (state) {
            // Loading shows the design system's skeleton placeholder with one large and two small
            // blocks, matching the headline plus label layout of the Content branch.
            LossesInterInventoryTS5Component.State.Loading -> HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
            // Only the Error branch uses onRefreshClick; tapping refresh there posts
            // RefreshClicked to the component.
            LossesInterInventoryTS5Component.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            // Empty carries no data and no callback.
            LossesInterInventoryTS5Component.State.Empty -> HaloStatisticWidgetState.Empty()
            is LossesInterInventoryTS5Component.State.Content -> {
                // Colours and label text depend on whether losses are above plan
                val planLosses = state.isAbovePlan
                // Shared by the headline text and the label content. For example, with isAbovePlan
                // true, the headline uses color3Highest, the gradient color3, the label background
                // color3Lowest, and the label reads the out_plan string; with false, the color2
                // family and the in_plan string are used.
                val color = if (!planLosses) HaloTheme.colors.ext.color2Highest else HaloTheme.colors.ext.color3Highest
                // The subtitle is a fixed info string; only the gradient depends on isAbovePlan.
                HaloStatisticWidgetState.Success(
                    subtitle = stringResource(Res.string.losses_inter_inventory_ts5_info),
                    gradientColor = if (!planLosses) HaloTheme.colors.ext.color2 else HaloTheme.colors.ext.color3
                ) {
                    // factLossesPct and factLossesValue are already display strings, such as
                    // "0,01%" and "300", and are shown as given with no formatting here.
                    HaloStatisticHeadline(
                        mainText = state.factLossesPct,
                        mainTextColor = color,
                        additionalText = state.factLossesValue
                    )
                    // The label pairs the Lowest shade as background with the Highest shade as
                    // text, so the text contrasts with its background in both plan states.
                    HaloSmallLabel(
                        backgroundColor = if (!planLosses) HaloTheme.colors.ext.color2Lowest else HaloTheme.colors.ext.color3Lowest,
                        contentColor = color,
                        content = {
                            Text(
                                if (!planLosses) {
                                    stringResource(Res.string.losses_inter_inventory_ts5_in_plan)
                                } else {
                                    stringResource(Res.string.losses_inter_inventory_ts5_out_plan)
                                }
                            )
                        },
                    )
                    // Separates the status label from the plan row beneath it.
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The test tags on this row's two texts let UI tests find the plan caption
                        // and the plan percentage independently.
                        Text(
                            text = stringResource(Res.string.losses_inter_inventory_ts5_plan_losses),
                            modifier = Modifier.testTag("LOSSES_INTER_PLAN_TS5"),
                            textAlign = TextAlign.Center,
                        )
                        // planLossesPct is shown verbatim next to its caption; negative samples
                        // such as "-0,15%" are displayed as given.
                        Text(text = state.planLossesPct, modifier = Modifier.testTag("LOSSES_INTER_PLAN_PCT_TS5"), textAlign = TextAlign.Center)
                    }
                }
            }
        },
        modifier = modifier,
    )
}

/**
 * Preview of every branch of the renderer. Callbacks are no-ops because the preview does not post
 * intents.
 */
@Preview
@Composable
private fun LossesInterInventoryTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,01%",
                factLossesValue = "300",
                planLossesPct = "0,01%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,01%",
                factLossesValue = "300",
                planLossesPct = "0,01%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,01%",
                factLossesValue = "300",
                planLossesPct = "0,01%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,01%",
                factLossesValue = "300",
                planLossesPct = "0,01%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        // These samples vary the fact and plan percentages, including negative plan values, to
        // check layout with different string widths.
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,00%",
                factLossesValue = "300",
                planLossesPct = "-0,15%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )

        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,02%",
                factLossesValue = "300",
                planLossesPct = "-0,13%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,01%",
                factLossesValue = "300",
                planLossesPct = "-0,14%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,00%",
                factLossesValue = "300",
                planLossesPct = "-0,12%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Content(
                factLossesPct = "0,01%",
                factLossesValue = "300",
                planLossesPct = "-0,12%"
            ),
            navigateToDetails = {},
            onRefreshClick = {}
        )

        // The last three samples cover the non-Content branches: skeleton, error with refresh, and
        // empty.
        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {}
        )

        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Error,
            navigateToDetails = {},
            onRefreshClick = {}
        )

        LossesInterInventoryTS5ComponentContent(
            state = LossesInterInventoryTS5Component.State.Empty,
            navigateToDetails = {},
            onRefreshClick = {}
        )
    }
}
