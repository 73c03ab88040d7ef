/*
 * Holds two preview composable lambdas: one renders the extended available-budget preview
 * template, the other renders the cart available-budget content at full width with a
 * REMOVE_SOMETHING_TS5 banner, using the first as its content slot.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.AvailableBudgetComponentContentExtendedPreviewTemplate

// Shared composable lambdas used by the cart available budget preview
internal object `ComposableSingletons$CartAvailableBudgetComponentContentKt` {

    internal val `lambda$-1301452959`: @Composable () -> Unit = {
        AvailableBudgetComponentContentExtendedPreviewTemplate()
    }

    /**
     * The third argument reuses `lambda$-1301452959`, which is declared above and so is already
     * initialized when this one is built.
     */
    internal val `lambda$-1450816994`: @Composable () -> Unit = {
        CartAvailableBudgetComponentContent(
            Modifier.fillMaxWidth(),
            CartAvailableBudgetComponent.State(BannerType.REMOVE_SOMETHING_TS5),
            `lambda$-1301452959`
        )
    }
}
