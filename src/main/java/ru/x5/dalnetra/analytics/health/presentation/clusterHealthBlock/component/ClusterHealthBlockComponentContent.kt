/*
 * Renders the cluster health block from an MVI component's state. The component extension passes
 * the UI state's cluster state, its visibility flag, the component's widget map and a click
 * callback to a stateless composable. The click callback posts a navigation intent to the
 * component. When visible, that composable shows a heading and then crossfades between a shimmer
 * placeholder, an error label and the widgets. One widget fills the width; any other count is laid
 * out in a horizontally scrolling row at a fixed width.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.Content
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun ClusterHealthBlockComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(
        this
    ) {
        // The click lambda is wrapped in remember keyed on the component, so recompositions reuse
        // one instance and a new callback is created only when the component itself changes; each
        // click forwards the store group id inside a NavigateToDetails intent.
        HealthMetricsBlockComponentContent(
            state = uiState.value.clusterState,
            widgets = widgetComponents,
            isShown = uiState.value.isShown,
            onWidgetClick = remember(this@Content) {
                { storeGroupId: Int ->
                    this@Content.postIntent(ClusterHealthBlockComponent.Intent.NavigateToDetails(storeGroupId))
                }
            },
            modifier = modifier,
        )
    }
}

@Composable
fun HealthMetricsBlockComponentContent(
    state: ClusterHealthStateBlockState,
    widgets: Map<String, HealthWidgetComponent>,
    isShown: Boolean,
    onWidgetClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the Column means a hidden block emits no layout at all, so neither the
    // heading nor the state is drawn or takes space.
    if (!isShown)
        return

    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        Text(
            text = stringResource(Res.string.cluster_health),
            style = HaloTheme.typography.titleExtraLarge,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
        // The crossfade's target state, not the outer state parameter, drives the branch, so the
        // content that is fading out keeps rendering its own branch.
        StateCrossfade(state) { targetState ->
            when(targetState){
                is ClusterHealthStateBlockState.Loading -> {
                    HaloAnimatedShimmerBox(modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(130.dp)
                        .fillMaxWidth())
                }
                is ClusterHealthStateBlockState.Error -> {
                    Text(text = "Error")
                }
                is ClusterHealthStateBlockState.Content -> {
                    // A Content state with no cluster items shows only the heading, even when the
                    // widget map is not empty; the widgets drawn come from the map, not from
                    // clusterItems.
                    if (targetState.clusterItems.isNotEmpty()) {
                        // The layout is chosen by the widget count, so an empty map falls into the
                        // scrolling branch and renders only the two edge spacers.
                        if (widgets.size == 1) {
                            Row(modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)) {
                                for (widget in widgets) {
                                    // The map key becomes the widget title, and every widget gets
                                    // the same test tag built from the uppercased network value,
                                    // for example a value printing as "net" gives
                                    // "WidgetEntry_CLUSTER_HEALTH_NET".
                                    widget.value.Content(
                                        title = widget.key,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .testTag(
                                                "WidgetEntry_CLUSTER_HEALTH_" + targetState.commercialNetwork.toString()
                                                    .uppercase()
                                            ),
                                        onWidgetClick = onWidgetClick,
                                    )
                                }
                            }
                        } else {
                            // The row scrolls sideways and places an m2 gap between all children,
                            // including the edge spacers, so the first widget starts 12dp plus m2
                            // from the edge.
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            ) {
                                // Edge spacers act as padding inside the scroll area, so the inset
                                // scrolls away with the widgets instead of clipping them.
                                Spacer(modifier = Modifier.width(12.dp))
                                for (widget in widgets) {
                                    widget.value.Content(
                                        title = widget.key,
                                        modifier = Modifier
                                            .width(200.dp)
                                            .testTag(
                                                "WidgetEntry_CLUSTER_HEALTH_" + targetState.commercialNetwork.toString()
                                                    .uppercase()
                                            ),
                                        onWidgetClick = onWidgetClick
                                    )
                                }
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun HealthMetricsBlockComponentContentPreview() {
    HaloTheme {
        // The preview shows only the loading shimmer, so an empty widget map is enough; the
        // Loading branch never reads it.
        HealthMetricsBlockComponentContent(
            state = ClusterHealthStateBlockState.Loading,
            widgets = mapOf(),
            isShown = true,
            onWidgetClick = { },
        )
    }
}
