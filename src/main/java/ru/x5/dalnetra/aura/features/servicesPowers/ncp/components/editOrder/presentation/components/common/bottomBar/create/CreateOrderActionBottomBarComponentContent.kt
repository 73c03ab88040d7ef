/*
 * Renders the bottom bar of the order-creation screen. The extension on CreateOrderActionComponent
 * reads the component's current UI state and hands it, with the component's postIntent, to a
 * stateless composable. That composable draws a fixed button bar: an optional budget section from
 * the price-and-budgets component sits above one cart button. Pressing the button posts CartClick
 * back to the component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.buttons.ValueButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.Content
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun CreateOrderActionComponent.BottomBarContent(
    modifier: Modifier = Modifier,
) = MviComponentContent {
    // uiState.value is read during composition, so the bar recomposes whenever the component
    // publishes a new state.
    CreateOrderActionBottomBarComponentContent(
        modifier = modifier,
        state = uiState.value,
        onIntent = this@BottomBarContent::postIntent,
        availableBudgetContent = {
            priceAndBudgetsComponent.Content(Modifier.fillMaxWidth())
        },
    )
}

@Composable
internal fun CreateOrderActionBottomBarComponentContent(
    modifier: Modifier = Modifier,
    availableBudgetContent: @Composable () -> Unit,
    state: CreateOrderActionComponent.State,
    onIntent: (CreateOrderActionComponent.Intent) -> Unit,
) = HaloFixedButtonBar(
    modifier = modifier,
    topContent = if (state.showBudgets) {
        {
            availableBudgetContent()
        }
    } else {
        // When showBudgets is false the top slot gets null instead of a lambda, so no budget
        // content is composed at all.
        null
    },
    containerColor = HaloTheme.colors.secondaryContainer,
) {
    // The button shows totalCost and uses the disabled colors whenever isCartButtonEnabled is
    // false. Its click lambda is remembered with onIntent as the key, so a new lambda is built
    // only when the callback itself changes, not on every recomposition.
    ValueButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ConsumablesCreateOrderBottomBar_ToCartButton"),
        enabled = state.isCartButtonEnabled,
        value = state.totalCost,
        valueModifier = Modifier.testTag("ConsumablesCreateOrderBottomBar_TotalCost"),
        colors = ButtonColors(
            containerColor = HaloTheme.colors.primary,
            contentColor = HaloTheme.colors.surfaceContainerLowest,
            disabledContainerColor = HaloTheme.colors.surfaceContainerHigh,
            disabledContentColor = HaloTheme.colors.surfaceContainerLowest,
        ),
        onClick = remember(onIntent) {
            { onIntent(CreateOrderActionComponent.Intent.CartClick) }
        },
    ) {
    }
}

@Composable
private fun OnDemandCatalogBottomBarComponentContentPreview() {
    HaloTheme {
    }
}
