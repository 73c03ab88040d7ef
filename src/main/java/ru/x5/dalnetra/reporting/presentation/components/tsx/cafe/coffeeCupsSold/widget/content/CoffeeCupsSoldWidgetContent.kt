/*
 * Renders the coffee-cups-sold statistic widget for a component. The Content extension reads the
 * component's current uiState inside BaseComponentContent and hands it to
 * CoffeeCupsSoldWidgetContent. It also passes a refresh callback that posts RefreshClicked back to
 * the same component. CoffeeCupsSoldWidgetContent turns each component State into a
 * HaloStatisticWidgetState, so all states share one widget frame and title.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.coffee_cups_last_month
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.coffee_cups_sold_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent

@Composable
fun CoffeeCupsSoldWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(this) {
    // The refresh lambda is remembered per component instance, so recompositions caused by uiState
    // changes reuse the same callback object; a new lambda is created only when the component
    // itself changes.
    CoffeeCupsSoldWidgetContent(
        state = uiState.value,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefreshClick = remember(this@Content) {
            { this@Content.postIntent(CoffeeCupsSoldWidgetComponent.Intent.RefreshClicked) }
        },
    )
}

/**
 * Pure mapping from State to widget, with no access to the component, which lets previews drive it
 * with fixed states.
 */
@Composable
internal fun CoffeeCupsSoldWidgetContent(
    state: CoffeeCupsSoldWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) = HaloStatisticWidget(
    title = stringResource(Res.string.coffee_cups_sold_title),
    state = when (state) {
        // This placeholder shape mirrors the Content layout of one headline plus two text lines.
        CoffeeCupsSoldWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )
        // The error view offers retry only through onRefreshClick, which Content wires to the
        // RefreshClicked intent.
        CoffeeCupsSoldWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefreshClick)

        CoffeeCupsSoldWidgetComponent.State.EmptyData -> HaloStatisticWidgetState.Empty()
        is CoffeeCupsSoldWidgetComponent.State.Content -> {
            // The widget palette is chosen by the string in widgetColor; it supplies both the
            // gradient and the details button color.
            val colors = getWidgetColorsByString(state.data.widgetColor)
            // The text palette comes from a separate string, and only its main color is used, for
            // the headline.
            val primaryTextColor = getWidgetColorsByString(state.data.textColor).main
            // When hasDetail is false, clickSpecs is null, so the widget has no details action and
            // navigateToDetails is never used.
            HaloStatisticWidgetState.Success(
                subtitle = state.data.periodName,
                clickSpecs = if (state.data.hasDetail) HaloStatisticWidgetState.Success.ClickSpecs(
                    navigateToDetails,
                    colors.detailsButton
                ) else null,
                gradientColor = colors.gradient,
                content = {
                    val data = state.data
                    HaloStatisticHeadline(
                        data.primaryText,
                        primaryTextColor,
                        Modifier.testTag("Coffee_Cups_Primary_Text"),
                    )
                    Text(stringResource(Res.string.coffee_cups_last_month))
                    Text(
                        data.secondaryText,
                        Modifier.testTag("Coffee_Cups_Secondary_Text"),
                        HaloTheme.colors.onSurface,
                    )
                },
            )
        }
    },
    modifier = modifier,
)

/**
 * The preview covers only Loading, Error and EmptyData; the Content branch needs data and is not
 * shown here.
 */
@Preview
@Composable
private fun ShareCafeWidgetContentPreview() {
    HaloThemeFlowColumnPreview {
        CoffeeCupsSoldWidgetContent(
            state = CoffeeCupsSoldWidgetComponent.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        CoffeeCupsSoldWidgetContent(
            state = CoffeeCupsSoldWidgetComponent.State.Error,
            navigateToDetails = {},
            onRefreshClick = {},
        )
        CoffeeCupsSoldWidgetContent(
            state = CoffeeCupsSoldWidgetComponent.State.EmptyData,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
