/*
 * Draws a task assignee's avatar: the employee photo when an assignee is given, otherwise a round
 * person-icon placeholder. An optional badge can be laid over the avatar's top-right corner. Two
 * previews show the badged photo case and the plain placeholder case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.PhotoSizeMedium
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee

@Composable
fun TaskInfoEmployeePhoto(
    uiTaskEmployee: UiTaskAssignee?,
    modifier: Modifier = Modifier,
    enableBadge: Boolean = false,
) {
    // The Box takes its size from the photo or icon inside it, so the badge's TopEnd alignment is
    // measured against the avatar's bounds.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // A null assignee means the task is unassigned and gets the placeholder icon. Any non-null
        // assignee is passed to EmployeePhoto with its first name, last name and photo URL.
        when (uiTaskEmployee) {
            null -> {
                EmployeeIcon()
            }
            else -> {
                EmployeePhoto(
                    username = "",
                    firstName = uiTaskEmployee.firstName,
                    lastName = uiTaskEmployee.lastName,
                    photoUrl = uiTaskEmployee.photoUrl,
                )
            }
        }

        if (enableBadge) {
            // Modifier.align is available here only because this code runs in the Box's scope. The
            // offset is applied after the badge is aligned to the top-end corner.
            LegacyBadge(
                modifier = Modifier.align(Alignment.TopEnd)
                    .offset(x = BADGE_X.dp, y = BADGE_Y.dp),
                containerColor = HaloTheme.colors.primary,
            )
        }
    }
}

/**
 * This is the placeholder for an unassigned task. It uses PhotoSizeMedium so the badge lands in
 * the same spot as it does on a photo.
 */
@Composable
private fun EmployeeIcon(modifier: Modifier = Modifier) {
    // Clipping comes before size and background, so the background fill is painted inside the
    // circle.
    Box(
        modifier = modifier.clip(CircleShape)
            .size(PhotoSizeMedium)
            .background(HaloTheme.colors.surfaceContainerLowest),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription makes the icon decorative, with no accessibility label.
        HaloIcons.X24.person.Icon(
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // This preview shows the badged case for an assignee whose photoUrl is null.
    TaskInfoEmployeePhoto(
        uiTaskEmployee = UiTaskAssignee(
            id = 1,
            label = "Иванов Иван",
            position = ",",
            photoUrl = null,
            firstName = "Иван",
            lastName = "Иванов",
        ),
        enableBadge = true,
    )
}

@Preview
@Composable
private fun PreviewNoEmployee() {
    // This preview shows the unassigned placeholder, themed, with no badge.
    HaloTheme {
        TaskInfoEmployeePhoto(
            uiTaskEmployee = null,
        )
    }
}

/**
 * Badge offsets are in dp from the top-end corner. For example, x = -6 moves the badge 6 dp left,
 * toward the avatar, and y = 4 moves it 4 dp down.
 */
private const val BADGE_X = -6
private const val BADGE_Y = 4
