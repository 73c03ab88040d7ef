/*
 * Holds two composable lambdas as singleton values, so each instance is created once and then
 * reused. One renders Content in its loading state with no product. The other, run inside an
 * AnimatedVisibilityScope, shows a full-size empty-state message with a box icon.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource

import evmebex.features.products.movementsv2.presentation.generated.resources.Res
import evmebex.features.products.movementsv2.presentation.generated.resources.features_products_movements_v2__empty_list

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box

internal object ComposableSingletons {
    /**
     * Both callbacks are wrapped in remember, so their lambda identities stay stable across
     * recompositions. The intent callback ignores every intent it receives.
     */
    val lambda_1983383080: @Composable (() -> Unit) = {
        Content(
            BottomSheetMovementListComponent.State(
                product = null,
                isLoading = true,
            ),
            remember { {} },
            remember { { _: BottomSheetMovementListComponent.Intent -> } },
        )
    }

    val lambda_1110966195: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        HaloEmptyState(
            stringResource(Res.string.features_products_movements_v2__empty_list),
            Modifier.fillMaxSize(),
            HaloIcons.X24.box,
        )
    }
}
