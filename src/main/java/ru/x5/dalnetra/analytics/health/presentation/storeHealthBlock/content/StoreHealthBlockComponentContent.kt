/*
 * Renders the store-health block from a component's MVI state. The component extension reads the
 * current UI state inside MviComponentContent and passes it, the widget component map and a click
 * callback to the stateless composable. That composable draws nothing when the block is hidden.
 * Otherwise it picks a layout from the widget state: the header plus the first widget, the header
 * plus error text, the header plus a shimmer, or nothing for the empty state. A widget click posts
 * a navigate-to-details intent back to the component.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.store_health

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthMetricBlockState
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthMetricBlockWidgetState
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.StoreHealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.store.content.Content
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun StoreHealthBlockComponent.Content(modifier: Modifier = Modifier) =
    MviComponentContent(this) {
        // The click lambda is remembered with the component as its key, so each recomposition
        // passes the same instance until the component changes.
        StoreHealthBlockComponentContent(
            state = uiState.value,
            modifier = modifier,
            widgets = widgetComponent,
            isShown = uiState.value.isShow,
            onWidgetClick = remember(this@Content) {
                { this@Content.postIntent(StoreHealthBlockComponent.Intent.NavigateToDetails) }
            }
        )
    }

@Composable
fun StoreHealthBlockComponentContent(
    state: StoreHealthMetricBlockState,
    modifier: Modifier = Modifier,
    widgets: Map<String, StoreHealthWidgetComponent>,
    isShown: Boolean,
    onWidgetClick: () -> Unit
) {
    // The visibility check comes before the Column, so a hidden block adds no width, padding or
    // spacing to its parent layout.
    if (!isShown) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // In the Empty branch the padded Column is still emitted, but with no children. This
        // differs from isShown being false, where nothing is emitted.
        when (state.widgetState) {
            is StoreHealthMetricBlockWidgetState.Content -> {
                HeaderWidget()
                StateCrossfade(state) {
                    // The test tag puts the upper-cased text of commercialNetwork after the
                    // prefix. For example, a value whose toString is "abc" gives
                    // WidgetEntry_STORE_HEALTH_ABC.
                    Row {
                        // Only the first widget is shown; an empty map is not expected here.
                        widgets.firstNotNullOf { (_, component) ->
                            component.Content(
                                stringResource(Res.string.store_health),
                                Modifier
                                    .fillMaxWidth()
                                    .testTag("WidgetEntry_STORE_HEALTH_${state.commercialNetwork.toString().uppercase()}"),
                                onWidgetClick
                            )
                        }
                    }
                }
            }

            is StoreHealthMetricBlockWidgetState.Error -> {
                HeaderWidget()
                ErrorBlock()
            }

            is StoreHealthMetricBlockWidgetState.Loading -> {
                HeaderWidget()
                ShimmerBlock()
            }

            is StoreHealthMetricBlockWidgetState.Empty -> Unit
        }
    }
}

/**
 * The Content, Error and Loading branches share this header: an m6 spacer, then the title, then an
 * m10 spacer.
 */
@Composable
private fun HeaderWidget() {
    Spacer(modifier = Modifier.height(

        HaloTheme.spacings.m6))
    Text(
        text = stringResource(Res.string.store_health),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleExtraLarge
    )
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
}

/**
 * The message is a fixed literal rather than a string resource, so it is not localized.
 */
@Composable
private fun ErrorBlock() {
    Text(text = "Error")
}

/**
 * The loading placeholder has a fixed height of 130dp and spans the full width.
 */
@Composable
private fun ShimmerBlock() {
    HaloAnimatedShimmerBox(
        modifier = Modifier
            .height(130.dp)
            .fillMaxWidth()
    )
}

@Composable
private fun StoreHealthBlockComponentContentPreview() = HaloTheme {

}
