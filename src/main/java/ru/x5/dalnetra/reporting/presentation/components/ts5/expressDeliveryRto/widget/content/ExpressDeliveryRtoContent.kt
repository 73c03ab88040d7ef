package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_rto_orders
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_rto_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_rto_share_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_rto_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent

@Composable
fun ExpressDeliveryRtoWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        // The cast assumes uiState holds this component's State. Any other value throws
        // ClassCastException on recomposition.
        ExpressDeliveryRtoWidgetComponentContent(
            state = uiState.value as ExpressDeliveryRtoWidgetComponent.State,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = remember(this@Content) {
                { this@Content.postIntent(ExpressDeliveryRtoWidgetComponent.Intent.RefreshClicked) }
            }
        )
    }
}

@Composable
private fun ExpressDeliveryRtoWidgetComponentContent(
    state: ExpressDeliveryRtoWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // The when is used as an expression with no else branch, so a new State type will not compile
    // until it is mapped here.
    val mappedState: HaloStatisticWidgetState = when (state) {
        is ExpressDeliveryRtoWidgetComponent.State.Content -> HaloStatisticWidgetState.Success(
            subtitle = state.data.actualDate,
            clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                onClick = navigateToDetails,
                goToMetricsIconColor = HaloTheme.colors.outlineVariant
            ),
            content = {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The values are shown exactly as the state holds them. No formatting is
                    // applied here.
                    InfoRowWidget(
                        title = stringResource(Res.string.express_delivery_rto_rto),
                        value = state.data.rtoRub,
                    )
                    InfoRowWidget(
                        title = stringResource(Res.string.express_delivery_rto_share_rto),
                        value = state.data.rtoPrc,
                    )
                    InfoRowWidget(
                        title = stringResource(Res.string.express_delivery_rto_orders),
                        value = state.data.orderQty,
                    )
                }
            },
        )

        ExpressDeliveryRtoWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        ExpressDeliveryRtoWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)
        // Content shows three rows, and this placeholder is the one used while loading.
        ExpressDeliveryRtoWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL
        )
    }

    HaloStatisticWidget(
        title = stringResource(Res.string.express_delivery_rto_widget_name),
        state = mappedState,
        modifier = modifier,
    )
}

@Composable
fun InfoRowWidget(title: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left after the value, which pushes the value to the
        // row's end. Both texts share the same 4.dp offset, so they stay aligned. offset moves
        // drawing only, not the measured size.
        Text(
            modifier = Modifier.weight(1f).offset(y = 4.dp),
            text = title,
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.outlineVariant,
        )
        Text(
            modifier = Modifier.offset(y = 4.dp)
                .testTag("DELIVERY_ONLINE_{${title}}_VALUE"),
            text = value,
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurface
        )
    }
}

/**
 * Renders all four states in one column, so each mapping can be checked side by side.
 */
@ComponentPreview
@Composable
private fun ExpressDeliveryRtoWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        ExpressDeliveryRtoWidgetComponentContent(
            state = ExpressDeliveryRtoWidgetComponent.State.Content(
                ExpressDeliveryRtoWidgetMother.data()
            ),
            onRefreshClick = {},
            navigateToDetails = {},
        )

        ExpressDeliveryRtoWidgetComponentContent(
            state = ExpressDeliveryRtoWidgetComponent.State.Error,
            onRefreshClick = {},
            navigateToDetails = {},
        )

        ExpressDeliveryRtoWidgetComponentContent(
            state = ExpressDeliveryRtoWidgetComponent.State.Empty,
            onRefreshClick = {},
            navigateToDetails = {},
        )

        ExpressDeliveryRtoWidgetComponentContent(
            state = ExpressDeliveryRtoWidgetComponent.State.Loading,
            onRefreshClick = {},
            navigateToDetails = {},
        )
    }
}
