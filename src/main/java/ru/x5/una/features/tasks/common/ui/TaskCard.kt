/*
 * Draws a clickable task card in Compose. On the left is a department icon box with a priority
 * badge on its top-left corner. Beside it sit the task name, the department name and an optional
 * state label, with two caller-supplied slots below. TaskCard works out from the state whether the
 * task is completed, which dims and strikes through the name. It passes the state to Label, which
 * maps four states to a tint and a string resource. The preview draws one card for each
 * UiTaskState value.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.una.features.department.common.ui.icon
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.features.tasks.common.ui.model.UiTaskState
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Only these states get a label, because TaskCard checks membership before calling Label. A state
 * added here also needs a branch in Label's when, or that state's else branch draws nothing.
 */
private val LABELED_STATES = listOf(
    UiTaskState.REOPENED,
    UiTaskState.PROGRESS,
    UiTaskState.COMPLETED,
    UiTaskState.NEW,
)

/**
 * containerColor is used twice: once for the card background and once for the priority badge's
 * circle. When both match, the badge looks cut out of the icon box. bottomContent and
 * bottomLabelContent default to empty lambdas, so the bottom row may have no height.
 */
@Composable
fun TaskCard(
    name: AnnotatedString,
    state: UiTaskState,
    priority: UiTaskPriority,
    departmentName: AnnotatedString,
    departmentType: UiDepartmentType,
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    shape: Shape = UnaTheme.shapes.medium,
    bottomContent: @Composable ColumnScope.() -> Unit = {},
    bottomLabelContent: @Composable BoxScope.() -> Unit = {},
    onClick: () -> Unit,
) {
    // This flag only changes how the name looks. Whether a label is shown is decided separately by
    // LABELED_STATES.
    val isCompleted = state == UiTaskState.COMPLETED

    // The background and clickable are both on the outer modifier, so the whole card, padding
    // included, responds to onClick.
    Column(
        modifier = modifier
            .background(containerColor, shape)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(UnaTheme.dimens.offset.dp16),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .size(UnaTheme.dimens.size.iconContainer)
                    .background(UnaTheme.colors.backgroundLevel1, UnaTheme.shapes.small),
                contentAlignment = Alignment.Center,
            ) {
                departmentType.icon.Icon(
                    tint = UnaTheme.colors.contentSecondary,
                )
                // TopStart alignment plus a negative dp4 offset on both axes pushes the priority
                // icon past the box corner. Its circular containerColor background hides the box
                // edge beneath it. Color.Unspecified keeps the icon's own colors instead of
                // tinting it.
                priority.icon.Icon(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(
                            x = -UnaTheme.dimens.offset.dp4,
                            y = -UnaTheme.dimens.offset.dp4,
                        )
                        .background(containerColor, CircleShape),
                    tint = Color.Unspecified,
                )
            }
            // weight(1f) gives this column all the width left after the fixed-size icon box and
            // the dp16 gap.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The dp16 bottom padding keeps a gap above the bottom row even when both
                    // slots are empty.
                    Column(
                        modifier = Modifier.weight(1f).padding(bottom = UnaTheme.dimens.offset.dp16),
                        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp2),
                    ) {
                        // A completed name uses the secondary color with a line through it. Long
                        // names stop after two lines with an ellipsis, while the department name
                        // below is held to one line.
                        Text(
                            text = name,
                            style = UnaTheme.typography.bodyMedium,
                            color = if (isCompleted) UnaTheme.colors.contentSecondary else UnaTheme.colors.contentPrimary,
                            textDecoration = if (isCompleted) TextDecoration.LineThrough else null,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Text(
                            text = departmentName,
                            style = UnaTheme.typography.bodyMedium,
                            color = UnaTheme.colors.contentSecondary,
                            maxLines = 1,
                        )
                    }

                    // States outside the list add no child to the Row. spacedBy only puts space
                    // between children, so the text column keeps the full width.
                    if (state in LABELED_STATES) {
                        Label(state)
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
                    ) {
                        bottomContent()
                    }

                    // align(Alignment.Bottom) pins this box to the bottom edge of the Row. This
                    // lines the label slot up with the end of bottomContent, and wrapContentSize
                    // keeps the box at its content's size.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Bottom),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        bottomLabelContent()
                    }
                }
            }
        }
    }
}

@Composable
private fun Label(state: UiTaskState) {
    // else -> return leaves the composable without emitting anything. This covers any state
    // without one of the four branches.
    val (color, text) = when (state) {
        UiTaskState.PROGRESS -> UnaTheme.colors.info to stringResource(R.string.features_tasks_common__task_state_in_progress)
        UiTaskState.REOPENED -> UnaTheme.colors.attention to stringResource(R.string.features_tasks_common__task_state_reopened)
        UiTaskState.COMPLETED -> UnaTheme.colors.positive to stringResource(R.string.features_tasks_common__task_state_completed_short)
        UiTaskState.NEW -> UnaTheme.colors.contentPrimary to stringResource(R.string.features_tasks_common__task_state_new)
        else -> return
    }

    Text(
        modifier = Modifier
            .background(color.copy(alpha = 0.1f), shape = RoundedCornerShape(UnaTheme.dimens.offset.dp2))
            .padding(horizontal = UnaTheme.dimens.offset.dp4, vertical = UnaTheme.dimens.offset.dp2),
        text = text,
        style = UnaTheme.typography.bodySmall,
        color = color,
    )
}

@PreviewUiModes
@Composable
private fun TaskCardPreview() {
    UnaTheme {
        Column(verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8)) {
            // Cards appear in the enum's declaration order. first() throws NoSuchElementException
            // if UiTaskPriority or UiDepartmentType has no values.
            UiTaskState.values().forEach { state ->
                TaskCard(
                    name = AnnotatedString("Task name"),
                    state = state,
                    priority = UiTaskPriority.values().first(),
                    departmentName = AnnotatedString("Department"),
                    departmentType = UiDepartmentType.values().first(),
                    onClick = {},
                )
            }
        }
    }
}
