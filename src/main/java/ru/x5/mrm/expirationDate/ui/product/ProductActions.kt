/*
 * Draws a row of equal-width secondary buttons for acting on a task item: an optional
 * everything-is-normal button, a markdown button and a write-off button. Each button only forwards
 * its click to the matching callback, so the caller owns every state change. The item state
 * decides whether the first button appears, and isWriteOffDone only disables the last one.
 */
package ru.x5.mrm.expirationDate.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.expirationDate.domain.TaskItemState
import ru.x5.mrm.resources.R

@Composable
internal fun ProductActions(
    state: TaskItemState?,
    onNormalClick: () -> Unit,
    onMarkdownClick: () -> Unit,
    onWriteOffClick: () -> Unit,
    modifier: Modifier = Modifier,
    isWriteOffDone: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // The normal button appears only for a null state or TO_CHECK. In any other state two
        // buttons remain, and weight(1f) gives them halves of the width instead of thirds.
        if (state == null || state == TaskItemState.TO_CHECK) {
            AppSecondaryButton(
                text = stringResource(R.string.everything_is_normal),
                onClick = onNormalClick,
                modifier = Modifier.weight(1f),
                contentColor = AppTheme.colors.background5,
            )
        }
        AppSecondaryButton(
            text = stringResource(R.string.markdown_action),
            onClick = onMarkdownClick,
            modifier = Modifier.weight(1f),
            contentColor = AppTheme.colors.background5,
        )
        // Once the write-off is done, the button stays visible but is disabled. With the default
        // false it is enabled.
        AppSecondaryButton(
            text = stringResource(R.string.write_off_action),
            onClick = onWriteOffClick,
            modifier = Modifier.weight(1f),
            contentColor = AppTheme.colors.background5,
            enabled = !isWriteOffDone,
        )
    }
}
