/*
 * Renders one task as a clickable card: a title, an optional creation-date row and a row with the
 * deadline or completion date. `UiGkTaskCard` reads the `isActive`, date and name fields of a
 * `UiTaskGk` together with the `isVisibleCreationDate` flag, and works out the date prefix before
 * laying anything out. Inactive tasks are drawn muted and struck through, and they ignore clicks.
 * The private preview shows an active task with the default flag.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * The caller's `modifier` is chained after the card's own clickable and background modifiers
 * rather than replacing them, so the click gating and surface colour always apply.
 */
@Composable
fun UiGkTaskCard(
    item: UiTaskGk,
    onClick: () -> Unit,
    isVisibleCreationDate: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val prefixCreatedDateValue: String = stringResource(R.string.task_created)
    // The prefix depends on both inputs. With creation dates visible, an active task gets the
    // period and "before" strings joined by a space. Without them, an active task gets "before"
    // with its first letter upper-cased, since it then starts the line. An inactive task gets the
    // completed string in either case.
    val prefixDeadlineValue: String = if (isVisibleCreationDate) {
        if (item.isActive) "${stringResource(R.string.period)} ${stringResource(R.string.before)}"
        else stringResource(R.string.task_completed)
    } else {
        if (item.isActive) stringResource(R.string.before).replaceFirstChar { it.uppercase() }
        else stringResource(R.string.task_completed)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The click is gated here rather than by disabling `clickable`, so inactive cards
                // still take the tap but never call `onClick`.
                if (item.isActive) onClick()
            }
            .background(AppTheme.colors.surface)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title colour and strike-through both follow `isActive`, which marks finished tasks
        // as visibly closed.
        Text(
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp16),
            text = item.name,
            color = if (item.isActive) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            style = AppTheme.typography.body1,
            textDecoration = if (item.isActive) TextDecoration.None else TextDecoration.LineThrough
        )

        // The creation row needs the flag and an active task together. A completed task never
        // shows its creation date, even when the flag is set.
        if (isVisibleCreationDate && item.isActive) {
            Row(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.offset.dp16,
                        end = AppTheme.dimens.offset.dp16,
                        bottom = AppTheme.dimens.offset.dp16
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    icon = AppTheme.icons.x16.clock,
                    tint = AppTheme.colors.iconAdditional,
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .padding(start = AppTheme.dimens.offset.iconText),
                    text = "$prefixCreatedDateValue ${item.creationDateTime}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.offset.dp16,
                    end = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp16
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the creation row above already uses the clock icon, this row switches to the
            // sand clock so the two rows can be told apart.
            if (isVisibleCreationDate && item.isActive) {
                Icon(
                    icon = AppTheme.icons.x16.sandClock,
                    tint = AppTheme.colors.iconAdditional,
                    contentDescription = null
                )
            } else {
                Icon(
                    icon = AppTheme.icons.x16.clock,
                    tint = AppTheme.colors.iconAdditional,
                    contentDescription = null
                )
            }
            // A non-null `completionDateTime` wins over `deadline`. For example, an inactive task
            // with a completion time reads as the completed prefix followed by that time. An
            // active task with no completion time reads as the prefix followed by its deadline.
            Text(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.offset.iconText),
                text = if (item.completionDateTime == null) {
                    "$prefixDeadlineValue ${item.deadline}"
                } else {
                    "$prefixDeadlineValue ${item.completionDateTime}"
                },
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
    }
}

@Preview()
@Composable
private fun UiTaskGkCardPreview() = AppTheme {
    // `isVisibleCreationDate` is left at false here, so this preview never renders the creation
    // row.
    UiGkTaskCard(
        item = UiTaskGk(
            name = "Важная задача",
            deadline = "Дедлайн сегодня в 15.00",
            isActive = true,
            creationDateTime = "Создано 01.01.25 в 18:43",
            id = 1,
        ),
        onClick = {},
    )
}
