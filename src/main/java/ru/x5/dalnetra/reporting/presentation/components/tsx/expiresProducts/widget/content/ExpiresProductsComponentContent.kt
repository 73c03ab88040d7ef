package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_widget_expire_soon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_widget_subtitle
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component.DefaultExpiresProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component.ExpiresProductsWidgetComponent

/**
 * Binds the component's state and refresh intent to the stateless content below; navigation stays
 * with the caller, which passes navigateToDetails.
 */
@Composable
fun DefaultExpiresProductsWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this@Content) {
        val state = uiState.value
        // Keyed on the component so the same lambda instance survives recompositions; a new
        // component instance gets a new lambda posting to itself.
        val onRefresh = remember(this@Content) {
            { postIntent(ExpiresProductsWidgetComponent.Intent.RefreshClicked) }
        }
        ExpiresProductsComponentContent(state, modifier, onRefresh, navigateToDetails)
    }
}

/**
 * Stateless so previews can pass any state directly without a component.
 */
@Composable
fun ExpiresProductsComponentContent(
    state: ExpiresProductsWidgetComponent.State,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
) {
    val title = stringResource(Res.string.expires_products_widget_name)
    // Used as an expression, so the when must cover every State; a new State type fails to compile
    // until it is mapped here.
    val widgetState = when (state) {
        ExpiresProductsWidgetComponent.State.Loading ->
            HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )

        // Retry reuses onRefresh, which in the component-bound overload posts RefreshClicked.
        ExpiresProductsWidgetComponent.State.Error ->
            HaloStatisticWidgetState.Error(onRefresh = onRefresh)

        // Unlike Error, the empty state gets no retry action.
        ExpiresProductsWidgetComponent.State.Empty ->
            HaloStatisticWidgetState.Empty()

        is ExpiresProductsWidgetComponent.State.Success ->
            HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.expires_products_widget_subtitle),
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                ),
                content = {
                    Row(modifier = Modifier.wrapContentHeight()) {
                        Column {
                            // Only state.ui.total is read here; with the preview data, 123 becomes
                            // the headline and expireSoon = 4 is not shown.
                            HaloStatisticHeadline(
                                state.ui.total,
                                HaloTheme.colors.onSurface,
                            )
                            Spacer(Modifier.height(HaloTheme.spacings.m6))
                            Text(
                                text = stringResource(Res.string.expires_products_widget_expire_soon),
                                color = HaloTheme.colors.outlineVariant,
                                textAlign = TextAlign.Center,
                                style = HaloTheme.typography.bodySmall
                            )
                        }
                    }
                }
            )
    }
    // The title is passed outside widgetState, so it is shown in every state, including Loading
    // and Error.
    HaloStatisticWidget(title, state = widgetState, modifier = modifier)
}

@Preview
@Composable
private fun ExpiresProductsComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The Success preview needs the chart field, but this composable never reads it, so an
        // empty list is enough.
        ExpiresProductsComponentContent(
            state = ExpiresProductsWidgetComponent.State.Success(
                ui = ExpiresProductsWidgetComponent.DataUi(
                    total = 123,
                    expireSoon = 4,
                    expireNext2Days = null,
                    expireNext3to7Days = null,
                ),
                chart = emptyList(),
            ),
            modifier = Modifier,
            onRefresh = {},
            navigateToDetails = {},
        )
        ExpiresProductsComponentContent(
            state = ExpiresProductsWidgetComponent.State.Loading,
            modifier = Modifier,
            onRefresh = {},
            navigateToDetails = {},
        )
        ExpiresProductsComponentContent(
            state = ExpiresProductsWidgetComponent.State.Error,
            modifier = Modifier,
            onRefresh = {},
            navigateToDetails = {},
        )
    }

}
