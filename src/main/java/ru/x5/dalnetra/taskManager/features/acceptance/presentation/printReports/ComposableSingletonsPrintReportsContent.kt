/*
 * Holds four composable lambdas for the print-reports screen: a back-arrow icon, an info icon, a
 * label for a checkbox row, and the send-to-print text. Each lambda is a property of a single
 * object, so it is created once and every use shares that one instance.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__send_to_print

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.CheckboxListItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsPrintReportsContentKt {
    /**
     * Back-arrow icon tinted with the theme's onSurface color so that it matches the other text on
     * the surface.
     */
    internal val `lambda$-1746821448`: @Composable () -> Unit =
        {
            Icon(
                imageVector = HaloIcons.X24.ArrowLeft,
                tint = HaloTheme.colors.onSurface,
            )
        }

    /**
     * Info icon with no tint argument, so it keeps the Icon component's default color.
     */
    internal val `lambda$-848767281`: @Composable () -> Unit =
        {
            Icon(
                imageVector = HaloIcons.X24.Info,
            )
        }

    /**
     * Label for one CheckboxListItem. It needs a RowScope receiver because weight and align exist
     * only inside a Row. weight(1f) stretches the text over the width the row's other children
     * leave free, and it is centered vertically in the row.
     */
    internal val `lambda$2073273494`: @Composable RowScope.(CheckboxListItem) -> Unit =
        { item ->
            Text(
                text = item.name,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }

    /**
     * The text comes from the generated resource strings rather than being hard-coded, so it is
     * resolved from the current resources.
     */
    internal val `lambda$-213181616`: @Composable () -> Unit =
        {
            Text(
                text =
                    stringResource(
                        Res.string.features_acceptance__send_to_print,
                    ),
            )
        }
}
