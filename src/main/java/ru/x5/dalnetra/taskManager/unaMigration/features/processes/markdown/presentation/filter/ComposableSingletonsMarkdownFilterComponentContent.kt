/*
 * Holds six fixed composable lambdas for the markdown filter content: three text labels from
 * generated string resources, two icons and one TopBar call. Each is stored once in an object
 * property, so every read returns the same lambda instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__find_category
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__reset
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__show

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Shared composable lambdas used by the markdown filter screen content. */
object `ComposableSingletons$MarkdownFilterComponentContentKt` {
    /**
     * The label is looked up through stringResource when composed, so it reflects the current
     * resource configuration.
     */
    internal val `lambda$82275887`: @Composable () -> Unit =
        {
            Text(
                stringResource(Res.string.markdown__find_category),
            )
        }

    /**
     * The cross icon sets its tint explicitly to the theme's onSurface color, while the search
     * icon below leaves tint at Icon's default.
     */
    internal val `lambda$_647949054`: @Composable () -> Unit =
        {
            Icon(
                LegacyIcons.X24.CicCross,
                tint = HaloTheme.colors.onSurface,
            )
        }

    /**
     * The reset and show labels differ only in their string resource key.
     */
    internal val `lambda$_1506666973`: @Composable () -> Unit =
        {
            Text(
                stringResource(Res.string.markdown__reset),
            )
        }

    internal val `lambda$_1539715476`: @Composable () -> Unit =
        {
            Text(
                stringResource(Res.string.markdown__show),
            )
        }

    internal val `lambda$_525165643`: @Composable () -> Unit =
        {
            Icon(
                HaloIcons.X24.Search,
            )
        }

    /**
     * Passes an empty first argument and a no-op lambda to TopBar, setting no other parameters.
     */
    internal val `lambda$414671733`: @Composable () -> Unit =
        {
            TopBar("", {})
        }
}
