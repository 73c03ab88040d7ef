/*
 * Keeps three composable lambdas for the seal creation screen as fields of a singleton object, so
 * each lambda instance is built once and reused instead of being recreated. One draws the
 * empty-body message inside a row, one draws a left-arrow icon, and one draws the completion
 * label.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__complete
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_body_is_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by the seal creation screen.
internal object ComposableSingletonsCreateSealContentKt {
    /**
     * Modifier.weight needs the RowScope receiver, and weight 1f lets the text take the row's
     * leftover width.
     */
    val lambda1786993914: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_processes_sealing__seal_control_body_is_empty),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }

    /**
     * A null contentDescription means accessibility services do not announce the icon.
     */
    val lambda1884500243: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.ArrowLeft,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }

    /**
     * With no explicit style or color, Text falls back to the surrounding LocalTextStyle and
     * content color.
     */
    val lambda679462721: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_processes_sealing__complete))
    }
}
