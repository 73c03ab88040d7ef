/*
 * Holds ready-made composable lambdas that render BakeryPositionItem with sample positions from
 * previewPosition or previewPositionWithFactEditor. Every item lambda uses the theme's m8 padding
 * and an empty click handler, so they differ only in the sample data. One lambda needs a RowScope
 * receiver and only shows the localized promo label. Each lambda builds its own sample position
 * when it is composed, so they share no state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__position_promo
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactSyncState

internal object ComposableSingletonsBakeryPositionItem {
    /**
     * Must be invoked inside a RowScope content slot such as a Row body, because it has a RowScope
     * receiver. It resolves the promo string on each composition, so the label follows the current
     * locale.
     */
    @JvmField
    internal val lambda508214007: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(
            resource = Res.string.features_tasks_details_bakery__position_promo
        ))
    }

    /**
     * Baseline sample: previewPosition with all of its default arguments.
     */
    @JvmField
    internal val lambda1858548824: @Composable () -> Unit = {
        val previewPosition = previewPosition()
        BakeryPositionItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            position = previewPosition,
            onClick = {},
        )
    }

    /**
     * A promo position with a plan quantity of 4.
     */
    @JvmField
    internal val lambda1268954644: @Composable () -> Unit = {
        val previewPosition = previewPosition(planQuantity = 4, isPromo = true)
        BakeryPositionItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            position = previewPosition,
            onClick = {},
        )
    }

    /**
     * The same promo setup with a plan quantity of 10, so it can be compared against the
     * quantity-4 case above.
     */
    @JvmField
    internal val lambda576189008: @Composable () -> Unit = {
        val previewPosition = previewPosition(planQuantity = 10, isPromo = true)
        BakeryPositionItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            position = previewPosition,
            onClick = {},
        )
    }

    /**
     * Edge case with a plan quantity of zero and no promo flag.
     */
    @JvmField
    internal val lambda162860208: @Composable () -> Unit = {
        val previewPosition = previewPosition(planQuantity = 0)
        BakeryPositionItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            position = previewPosition,
            onClick = {},
        )
    }

    /**
     * A position with the fact editor, using the default sync state of
     * previewPositionWithFactEditor.
     */
    @JvmField
    internal val lambda1441518023: @Composable () -> Unit = {
        val previewPosition = previewPositionWithFactEditor()
        BakeryPositionItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            position = previewPosition,
            onClick = {},
        )
    }

    /**
     * The same fact-editor position, but with the sync state forced to PENDING.
     */
    @JvmField
    internal val lambda985754582: @Composable () -> Unit = {
        val previewPosition = previewPositionWithFactEditor(
            factSyncState = UiBakeryPositionFactSyncState.PENDING,
        )
        BakeryPositionItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            position = previewPosition,
            onClick = {},
        )
    }
}
