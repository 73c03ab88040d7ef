/*
 * Renders the cart's available-budget block: the budget and price content supplied by another
 * component, followed by at most one negative banner chosen from the state. The public extension
 * reads the component's uiState inside MviComponentContent. It passes that state and the
 * priceAndBudgetsComponent's extended content to a stateless composable. The stateless composable
 * takes the budget content as a slot, which lets the preview render it without a component. A null
 * banner in state shows only the budget content.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__budget_exceeded
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__remove_any_products_from_cart
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_limit_budget_banner
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_tsch_budget_banner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.ContentExtended
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
public fun CartAvailableBudgetComponent.Content(
    modifier: Modifier = Modifier
) {
    MviComponentContent {
        // Reading uiState by delegation subscribes this scope, so each new state value recomposes
        // the block.
        val state by uiState

        // The budget content is passed as a lambda so it is composed inside the Column below,
        // filling the width instead of taking the caller's modifier.
        CartAvailableBudgetComponentContent(
            modifier = modifier,
            state = state,
            availableBudgetContent = { priceAndBudgetsComponent.ContentExtended(modifier = Modifier.fillMaxWidth()) }
        )
    }
}

/**
 * Everything shown comes from state and the slot, so this composable holds no state of its own.
 */
@Composable
internal fun CartAvailableBudgetComponentContent(
    modifier: Modifier = Modifier,
    state: CartAvailableBudgetComponent.State,
    availableBudgetContent: @Composable () -> Unit
) {
    // The test tag marks the whole block; children are spaced by the theme's m2 spacing and
    // aligned to the start edge.
    Column(
        modifier = modifier.testTag("ConsumablesCart_AvailableBudget"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // The budget content is always drawn first, so any banner sits beneath it.
        availableBudgetContent.invoke()

        // Each non-null banner value has its own branch, and null draws nothing.
        when (state.banner) {
            // All three banners share the budget-exceeded title, the transparent container and the
            // same test tag; only the description resource differs.
            BannerType.REMOVE_SOMETHING_TS5 -> HaloNegativeBanner(
                title = stringResource(Res.string.features_services_powers_ncp__budget_exceeded),
                description = stringResource(Res.string.features_services_powers_ncp__remove_any_products_from_cart),
                colors = HaloNegativeBannerDefaults.colors(containerColor = Color.Transparent),
                modifier = Modifier.testTag("ConsumablesCart_BudgetExceedBanner")
            )

            // Same banner as above, with the cart-limit description.
            BannerType.REMOVE_SOMETHING_TSX -> HaloNegativeBanner(
                title = stringResource(Res.string.features_services_powers_ncp__budget_exceeded),
                description = stringResource(Res.string.features_services_powers_ncp__cart_limit_budget_banner),
                colors = HaloNegativeBannerDefaults.colors(containerColor = Color.Transparent),
                modifier = Modifier.testTag("ConsumablesCart_BudgetExceedBanner")
            )

            // Same banner again, with the description from the tsch budget resource.
            BannerType.REMOVE_SOMETHING_TSHD -> HaloNegativeBanner(
                title = stringResource(Res.string.features_services_powers_ncp__budget_exceeded),
                description = stringResource(Res.string.features_services_powers_ncp__cart_tsch_budget_banner),
                colors = HaloNegativeBannerDefaults.colors(containerColor = Color.Transparent),
                modifier = Modifier.testTag("ConsumablesCart_BudgetExceedBanner")
            )

            // Without a banner the Column holds only the budget content.
            null -> {}
        }
    }
}

/**
 * Previews the REMOVE_SOMETHING_TSX banner under HaloTheme with a plain Text in the budget slot,
 * so no component is needed.
 */
@Preview
@Composable
internal fun CartAvailableBudgetComponentContentPreview() = HaloTheme {
    CartAvailableBudgetComponentContent(
        state = CartAvailableBudgetComponent.State(banner = BannerType.REMOVE_SOMETHING_TSX),
        availableBudgetContent = { Text("Суммы и бюджеты") },
    )
}
