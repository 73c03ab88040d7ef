/*
 * Renders a subtask status as a colored text label. SubtaskStatusBadge takes only the text color
 * from badgeStyle and picks the label text through its own when over the generated string
 * resources. Each status therefore appears in several mappings in this file: badgeStyle,
 * badgeResourceId and the text selection. None of these when blocks has an else branch, so every
 * status must be listed in each one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_status_cannot_complete
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_status_completed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_status_expired
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_status_in_progress
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_status_pending

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

@Composable
private fun SubtaskStatus.badgeStyle(): BadgeStyle = when (this) {
    // PENDING uses the muted onSurfaceVariant color, IN_PROGRESS an extended theme color and
    // COMPLETED the primary color.
    SubtaskStatus.PENDING -> BadgeStyle(
        resourceId = "ict_subtask_status_pending",
        textColor = HaloTheme.colors.onSurfaceVariant,
    )
    SubtaskStatus.IN_PROGRESS -> BadgeStyle(
        resourceId = "ict_subtask_status_in_progress",
        textColor = HaloTheme.colors.ext.color5High,
    )
    SubtaskStatus.COMPLETED -> BadgeStyle(
        resourceId = "ict_subtask_status_completed",
        textColor = HaloTheme.colors.primary,
    )
    // EXPIRED and CANNOT_COMPLETE share the error color, so only the label text tells these two
    // statuses apart.
    SubtaskStatus.EXPIRED -> BadgeStyle(
        resourceId = "ict_subtask_status_expired",
        textColor = HaloTheme.colors.error,
    )
    SubtaskStatus.CANNOT_COMPLETE -> BadgeStyle(
        resourceId = "ict_subtask_status_cannot_complete",
        textColor = HaloTheme.colors.error,
    )
}

/**
 * Идентификатор строкового ресурса для статуса.
 */
@Composable
private fun SubtaskStatus.badgeResourceId(): String = when (this) {
    // These keys repeat the resourceId values in badgeStyle; a renamed resource has to change in
    // both places.
    SubtaskStatus.PENDING -> "ict_subtask_status_pending"
    SubtaskStatus.IN_PROGRESS -> "ict_subtask_status_in_progress"
    SubtaskStatus.COMPLETED -> "ict_subtask_status_completed"
    SubtaskStatus.EXPIRED -> "ict_subtask_status_expired"
    SubtaskStatus.CANNOT_COMPLETE -> "ict_subtask_status_cannot_complete"
}

/**
 * Бейдж статуса подзадачи.
 */
@Composable
fun SubtaskStatusBadge(
    status: SubtaskStatus,
    modifier: Modifier = Modifier,
) {
    // Only textColor is read from this style; the resourceId from badgeStyle does not choose the
    // label.
    val style = status.badgeStyle()

    Text(
        text = when (status) {
            SubtaskStatus.PENDING -> stringResource(Res.string.ict_subtask_status_pending)
            SubtaskStatus.IN_PROGRESS -> stringResource(Res.string.ict_subtask_status_in_progress)
            SubtaskStatus.COMPLETED -> stringResource(Res.string.ict_subtask_status_completed)
            SubtaskStatus.EXPIRED -> stringResource(Res.string.ict_subtask_status_expired)
            SubtaskStatus.CANNOT_COMPLETE -> stringResource(Res.string.ict_subtask_status_cannot_complete)
        },
        style = HaloTheme.typography.labelLarge,
        color = style.textColor,
        modifier = modifier.background(
            color = HaloTheme.colors.transparent,
            shape = HaloTheme.shapes.xSmall,
        ).padding(vertical = HaloTheme.spacings.m2),
    )
}

/**
 * There is one preview per status, covering all five values.
 */
@Preview
@Composable
private fun BadgePendingPreview() {
    SubtaskStatusBadge(status = SubtaskStatus.PENDING)
}

@Preview
@Composable
private fun BadgeInProgressPreview() {
    SubtaskStatusBadge(status = SubtaskStatus.IN_PROGRESS)
}

@Preview
@Composable
private fun BadgeCompletedPreview() {
    SubtaskStatusBadge(status = SubtaskStatus.COMPLETED)
}

@Preview
@Composable
private fun BadgeExpiredPreview() {
    SubtaskStatusBadge(status = SubtaskStatus.EXPIRED)
}

@Preview
@Composable
private fun BadgeCannotCompletePreview() {
    SubtaskStatusBadge(status = SubtaskStatus.CANNOT_COMPLETE)
}
