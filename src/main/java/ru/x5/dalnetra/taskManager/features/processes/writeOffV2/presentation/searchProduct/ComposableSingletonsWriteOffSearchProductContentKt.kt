/*
 * Holds ready-made composable lambdas for the product search screen, each built once as a val and
 * reused. The lambdas are centered message blocks for column layouts, two calls of
 * WriteOffSearchProductContent with fixed state and no-op callbacks, one unstyled text and two
 * empty slots.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__enter_value
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__nothing_was_found
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__search_product_by_name
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__try_find_product_by_other_attributes
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$WriteOffSearchProductContentKt` {
    /**
     * Two centered lines: a large no-results title, then a dimmer body hint in outlineVariant that
     * suggests other search attributes.
     */
    internal val `lambda$175131938`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_write_off_v2__nothing_was_found),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(Res.string.features_write_off_v2__try_find_product_by_other_attributes),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center
        )
    }

    /**
     * A single dim centered hint asking to search by product name, in the same style as the second
     * line above.
     */
    internal val `lambda$-1903478695`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_write_off_v2__search_product_by_name),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Sets itemsState to 2 and leaves every other State field at its default, while searchField
     * and onIntent do nothing, so the content draws but ignores input.
     */
    internal val `lambda$-1018764857`: @Composable FlowColumnScope.() -> Unit = {
        WriteOffSearchProductContent(
            state = WriteOffSearchProductComponent.State(
                itemsState = 2,
            ),
            searchField = {},
            onIntent = {}
        )
    }

    /**
     * The same call with State built only from defaults.
     */
    internal val `lambda$-270576952`: @Composable FlowColumnScope.() -> Unit = {
        WriteOffSearchProductContent(
            state = WriteOffSearchProductComponent.State(
            ),
            searchField = {},
            onIntent = {}
        )
    }

    /**
     * Plain Text with the enter-value string and no theme styling.
     */
    internal val `lambda$1604403345`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_write_off_v2__enter_value))
    }

    /**
     * Emits nothing, for slots that need a composable but no content.
     */
    internal val `lambda$1402559896`: @Composable () -> Unit = {}

    internal val `lambda$-1517988617`: @Composable () -> Unit = {}
}
