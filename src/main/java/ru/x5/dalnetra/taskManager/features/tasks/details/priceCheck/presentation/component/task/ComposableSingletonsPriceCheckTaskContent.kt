/*
 * Keeps fixed composable slot contents for the price-check task screen as shared instances: a top
 * bar with empty click handlers, labels for the cancel, load-error and queue actions, a lazy-list
 * spacer, back-arrow and question icons, and a centered scan-button row. Each value is built once
 * by composableLambdaInstance under its own integer key, so callers reuse the same lambda object
 * on every recomposition instead of allocating a new one. Colors, spacings and strings come from
 * HaloTheme and the resource bundle when the lambda runs, so a theme or locale change still shows
 * up.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error_action
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__queue_action
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__reassign_confirm_cancel
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__scan_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.question
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Composable lambdas of PriceCheckTaskContent kept as singletons with fixed group keys.
internal object `ComposableSingletons$PriceCheckTaskContentKt` {
    /**
     * The integer key identifies this lambda's group in the composition, and false marks it as not
     * tracked. The two arguments repeat in every value below.
     */
    internal val `lambda$-36644533`: @Composable () -> Unit = composableLambdaInstance(
        -36644533,
        false,
    ) @Composable {
        val surfaceContainerLow = HaloTheme.colors.surfaceContainerLow
        // remember keeps one empty handler instance across recompositions, so PriceCheckTopBar
        // keeps receiving the same lambdas rather than fresh ones each pass.
        val onLeadingClick = remember { {} }
        val onTrailingClick = remember { {} }
        // Arguments are positional: the leading true, the surfaceContainerLow background color,
        // then the leading and trailing click handlers, which do nothing here.
        PriceCheckTopBar(
            true,
            surfaceContainerLow,
            onLeadingClick,
            onTrailingClick,
        )
    } as @Composable () -> Unit

    internal val `lambda$-488755549`: @Composable () -> Unit = composableLambdaInstance(
        -488755549,
        false,
    ) @Composable {
        Text(stringResource(Res.string.features_tasks_details_price_check__reassign_confirm_cancel))
    } as @Composable () -> Unit

    /**
     * Has LazyItemScope as receiver so it can be passed directly as item content in a lazy list,
     * adding m6 of vertical space there.
     */
    internal val `lambda$-927041464`: @Composable (LazyItemScope.() -> Unit) = composableLambdaInstance(
        -927041464,
        false,
        @Composable fun LazyItemScope.() {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        },
    ) as @Composable (LazyItemScope.() -> Unit)

    /**
     * The null content description leaves the arrow without a spoken label for accessibility
     * services. The same holds for the question and barcode icons.
     */
    internal val `lambda$1021180516`: @Composable () -> Unit = composableLambdaInstance(
        1021180516,
        false,
    ) @Composable { Icon(HaloIcons.X24.arrowLeft, null) } as @Composable () -> Unit

    internal val `lambda$-1460368162`: @Composable () -> Unit = composableLambdaInstance(
        -1460368162,
        false,
    ) @Composable { Text(stringResource(Res.string.features_tasks_details_price_check__load_error_action)) } as @Composable () -> Unit

    internal val `lambda$1495601994`: @Composable () -> Unit = composableLambdaInstance(
        1495601994,
        false,
    ) @Composable { Icon(HaloIcons.X24.question, null) } as @Composable () -> Unit

    internal val `lambda$-334780139`: @Composable () -> Unit = composableLambdaInstance(
        -334780139,
        false,
    ) @Composable {
        Text(stringResource(Res.string.features_tasks_details_price_check__queue_action))
    } as @Composable () -> Unit

    /**
     * fillMaxWidth gives the row the full available width. CenterHorizontally then centers the
     * icon and label as a group within it, with an m2 gap between the two.
     */
    internal val `lambda$-946778612`: @Composable () -> Unit = composableLambdaInstance(
        -946778612,
        false,
    ) @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                HaloTheme.spacings.m2,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(HaloIcons.X24.scannerBarcode, null)
            Text(
                text = stringResource(Res.string.features_tasks_details_price_check__scan_button),
                style = HaloTheme.typography.bodyLargeCompact,
            )
        }
    } as @Composable () -> Unit
}
