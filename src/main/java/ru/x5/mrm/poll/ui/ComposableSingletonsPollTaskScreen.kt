/*
 * Renders one task as a list row, with a two-line text column on the left and an optional priority
 * icon on the right. The lambda reads only the task's name, type description, state and priority.
 * Each of these text values is passed through getOrDummy before it reaches Text. The row is
 * vertically centered and at least the theme's list item height tall. It is inset by the side
 * offset at the start and by dp24 at the end.
 */
package ru.x5.mrm.poll.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.icon
import ru.x5.mrm.task.common.ui.iconColor
import ru.x5.mrm.task.common.ui.string

/**
 * The column has weight 1f, so it fills whatever width the priority icon leaves and keeps the icon
 * at the row's end; when priority is null no icon is drawn and the column spans the whole row. The
 * second line joins the type description, the bullet string and the state label with single spaces
 * and is clipped to one line with an ellipsis. A task with no state therefore still shows its type
 * and the bullet, followed by whatever getOrDummy yields for null.
 */
internal val ComposableSingletonsPollTaskScreen: @Composable BoxScope.(UiCommentParentDataTask) -> Unit = { task ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppTheme.dimens.size.listItemMinHeight)
            .padding(
                start = AppTheme.dimens.offset.side,
                end = AppTheme.dimens.offset.dp24
            ),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Column(
                modifier = Modifier.weight(1.0f),
                content = {
                    Text(
                        text = task.taskName.getOrDummy(),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.textPrimary
                    )
                    val secondaryLabel =
                        "${task.taskTypeDescription.getOrDummy()} ${stringResource(R.string.bullet)} ${task.state?.string().getOrDummy()}"
                    Text(
                        text = secondaryLabel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp2),
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.body2
                    )
                }
            )
            task.priority?.let { priority ->
                Icon(
                    icon = priority.icon(),
                    tint = priority.iconColor()
                )
            }
        }
    )
}
