/*
 * Holds two fixed composable lambdas for the price-check empty states: one draws the empty-action
 * label, the other shows PriceCheckEmptyStates for the SCAN filter.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__empty_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter

internal object `ComposableSingletons$PriceCheckEmptyStatesKt` {
    /**
     * The label comes from the generated string resources through stringResource, not from a
     * literal.
     */
    internal val `lambda$-1900007822`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_tasks_details_price_check__empty_action),
        )
    }

    /**
     * onEnterManually is a no-op, so the manual-entry action here changes nothing.
     */
    internal val `lambda$-1078454879`: @Composable () -> Unit = {
        PriceCheckEmptyStates(
            filter = PriceCheckFilter.SCAN,
            onEnterManually = {},
        )
    }
}
