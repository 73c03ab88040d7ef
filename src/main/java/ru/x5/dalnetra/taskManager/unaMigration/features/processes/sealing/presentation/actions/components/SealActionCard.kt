/*
 * Renders one seal action as a card with a title row (the accompanying sheet number and an icon
 * picked by action type), an optional pending-status row, and a footer with a formatted date and a
 * seal-count badge. SealActionCard reads every shown value from a UiSealAction and hands the type
 * icon to the private SealActionTypeIcon. Strings come from generated Compose resources, and
 * colors and spacings come from HaloTheme.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__accompanying_sheet_number
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__control_pending_status_label
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__cover_letter_date
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_count

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CloudCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Lockpad
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LockpadOpened
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.UiSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.UiSealActionType

/**
 * The card is stateless: it draws whatever UiSealAction it gets. onClick is optional, and a null
 * value makes the card non-interactive.
 */
@Composable
internal fun SealActionCard(
    sealAction: UiSealAction,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // clickable is applied before background and padding, so the tap area covers the whole card,
    // padding included. With a null onClick, no click handling or ripple is attached at all.
    // Background comes before padding so the padded margin is filled with the surface color.
    Column(
        modifier =
            modifier
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
                .background(color = HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // A null number yields an empty string instead of a formatted label, but the weighted
            // Text still takes the row's free width. The icon therefore stays at the end, and long
            // numbers are cut to one line with an ellipsis.
            Text(
                text = sealAction.number?.let { stringResource(Res.string.features_processes_sealing__accompanying_sheet_number, it) } ?: "",
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.titleMedium,
            )

            // Placed after the weighted title, the icon keeps its natural size at the row's end.
            // For some types it draws nothing.
            SealActionTypeIcon(sealAction.type)
        }

        // The pending row is shown only when isPending is true, so non-pending cards are one row
        // shorter.
        if (sealAction.isPending) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Icon and label share the ext.color3 tint so the pending marker reads as one
                // unit. The null contentDescription leaves the text to carry the meaning.
                Icon(
                    imageVector = HaloIcons.X16.CloudCrossed,
                    contentDescription = null,
                    tint = HaloTheme.colors.ext.color3,
                )

                Text(
                    text = stringResource(Res.string.features_processes_sealing__control_pending_status_label),
                    color = HaloTheme.colors.ext.color3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Keyed on sealAction.date, so the string split runs again only when the date changes,
            // not on every recomposition. A null date gives a null pair.
            val date =
                remember(sealAction.date) {
                    // Split the ISO-8601 representation into the date and HH:mm parts
                    sealAction.date?.let {
                        // Takes characters 0 to 9 of the string form, the date, and skips index
                        // 10, the separator.
                        val datePart = it.toString().substring(0, 10)
                        // Takes characters 11 to 15, which hold hours, a colon and minutes, so
                        // seconds and anything after them are dropped.
                        val timePart = it.toString().substring(11, 16)
                        datePart to timePart
                    }
                }

            // With a null date this Text still exists, holding an empty string, so under
            // SpaceBetween the seal-count badge stays pinned to the right edge.
            Text(
                text =
                    if (date != null){
                        stringResource(Res.string.features_processes_sealing__cover_letter_date, date.first, date.second)
                    } else "",
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            // Background with its rounded shape is set before padding, so the 4 by 2 dp inset sits
            // inside the rounded chip rather than around it.
            Text(
                text = stringResource(Res.string.features_processes_sealing__seal_count, sealAction.sealCount),
                modifier =
                    Modifier
                        .background(
                            color = HaloTheme.colors.surfaceContainerLowest,
                            shape = RoundedCornerShape(2.dp),
                        )
                        .padding(
                            horizontal = 4.dp,
                            vertical = 2.dp,
                        ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Maps each action type to a tinted lock icon. Install shows a closed lockpad and remove an opened
 * one.
 */
@Composable
private fun SealActionTypeIcon(
    sealActionType: UiSealActionType
) {
    when (sealActionType) {
        UiSealActionType.INSTALL ->
            Icon(
                imageVector = HaloIcons.X24.Lockpad,
                contentDescription = null,
                tint = HaloTheme.colors.ext.color2,
            )

        UiSealActionType.REMOVE ->
            Icon(
                imageVector = HaloIcons.X24.LockpadOpened,
                contentDescription = null,
                tint = HaloTheme.colors.secondary,
            )

        // ISSUE emits nothing, so no icon slot is laid out and the title text gets the whole row
        // width.
        UiSealActionType.ISSUE -> Unit
    }
}
