/*
 * Renders a row of action buttons for one expiration-date task item: "everything is normal",
 * markdown and write-off. Each button forwards its click to a lambda supplied by the caller. The
 * item's state decides whether the first button appears, and a flag can disable write-off once it
 * has been done. All buttons share the row width equally and are at least 48 dp tall.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__everything_is_normal
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_action
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__write_off_action
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState

/**
 * A null state is handled the same as TO_CHECK, so all three buttons show. The default spacing
 * between buttons comes from the theme's m2 spacing.
 */
@Composable
fun ProductActions(
    state: TaskItemState?,
    onNormalClick: () -> Unit,
    onMarkdownClick: () -> Unit,
    onWriteOffClick: () -> Unit,
    modifier: Modifier = Modifier,
    isWriteOffDone : Boolean = false,

    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(HaloTheme.spacings.m2)
){
    // Top alignment keeps the buttons anchored to the top edge if one label wraps and its button
    // grows past the 48 dp minimum.
    Row (
        modifier = modifier ,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ){
        // The "normal" action is only offered while the item still has to be checked
        if (state == null || state == TaskItemState.TO_CHECK){
            // Each button has weight 1, so the row's width left after spacing is split evenly.
            // Three buttons get a third each; when this button is hidden, the remaining two get
            // half each.
            HaloSecondarySmallButton(
                onClick = {onNormalClick()},
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 48.dp),
                colors = HaloSecondaryLargeButtonDefaults.colors()
            ) {
                Text(text = stringResource(Res.string.features_task_expiration_dates__everything_is_normal), style = HaloTheme.typography.labelMedium)
            }
        }
        // The markdown button is shown in every state and is never disabled here.
        HaloSecondarySmallButton(
            onClick = {onMarkdownClick()},
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp),
            colors = HaloSecondaryLargeButtonDefaults.colors()
        ) {
            Text(text = stringResource(Res.string.features_task_expiration_dates__markdown_action), style = HaloTheme.typography.labelMedium)
        }

        // Once isWriteOffDone is true the button is disabled, so onWriteOffClick is no longer
        // invoked. The default of false keeps it enabled.
        HaloSecondarySmallButton(
            onClick = {onWriteOffClick()},
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp),
            enabled = !isWriteOffDone,
            colors = HaloSecondaryLargeButtonDefaults.colors()
        ) {
            Text(text = stringResource(Res.string.features_task_expiration_dates__write_off_action), style = HaloTheme.typography.labelMedium)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloThemeFlowColumnPreview {
        // A null state makes all three buttons visible. The three positional no-op lambdas map to
        // normal, markdown and write-off, in that order.
        ProductActions(state = null,{},{},{})
    }
}
