/*
 * Renders one seal action as a tappable card from a UiSealActionIssue: a header row with a lock
 * icon and the accompanyingSheetNumber, an optional pending-status row, and a footer with the date
 * string and a seal-count badge. All colours, spacing and type come from HaloTheme. The card holds
 * no state, and the pending row depends only on action.isPendingVisible.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__control_pending_status_label
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_count

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.cloudCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.lockpad
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.model.UiSealActionIssue

/**
 * When onClick is null the card is not clickable at all, so it gets no ripple and no click
 * semantics, rather than a click that does nothing.
 */
@Composable
fun InitialEntryCard(
    action: UiSealActionIssue,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first, then clickable, then background and padding. This makes
    // the click area cover the whole padded surface. The m4 gap is placed only between the rows
    // that are present, so a hidden pending row leaves no empty gap.
    Column(
        modifier = modifier
            .then(
                if (onClick != null) Modifier.clickable(onClick = onClick)
                else Modifier
            )
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
        ) {
            Icon(
                imageVector = HaloIcons.X24.lockpad,
                contentDescription = null,
                tint = HaloTheme.colors.primary
            )
            // weight(1f) gives the text the width left after the icon and the m8 gap. With one
            // line and an ellipsis, a long accompanyingSheetNumber is cut short instead of
            // wrapping or pushing past the card edge.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = action.accompanyingSheetNumber,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Shown only when isPendingVisible is true. Otherwise the card has two rows instead of
        // three.
        if (action.isPendingVisible) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
            ) {
                // The icon and label share ext.color3 so the status reads as a single unit. Both
                // have a null contentDescription, which leaves the text label as the only thing
                // screen readers announce.
                Icon(
                    imageVector = HaloIcons.X16.cloudCrossed,
                    tint = HaloTheme.colors.ext.color3,
                    contentDescription = null
                )
                Text(
                    text = stringResource(Res.string.features_processes_sealing__control_pending_status_label),
                    color = HaloTheme.colors.ext.color3,
                    style = HaloTheme.typography.bodyMedium,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // SpaceBetween places the date at the start and the badge at the end, with any free width
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = action.dateString,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
            // The background is applied before the padding, so the rounded 2.dp tint covers the
            // padding as well. sealCount is passed as the format argument of the string resource.
            Text(
                modifier = Modifier
                    .background(HaloTheme.colors.surfaceContainerLowest, RoundedCornerShape(2.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                text = stringResource(Res.string.features_processes_sealing__seal_count, action.sealCount),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
    }
}
