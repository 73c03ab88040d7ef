/*
 * Draws the list card for an unbound roll cage and a placeholder card for an empty slot, both on a
 * surface background with a bottom divider. RollCageCard shows the number, an optional category
 * and a status line. A delete button is layered over the card's top-right corner. Two private
 * helpers map RollCageStatus to the status text and its colour. The preview shows a scanned roll
 * cage inside AppTheme.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UiUnboundRollCage

/**
 * The modifier is applied to the inner Column, not the Box, so callers size and pad the content,
 * while the delete button is positioned against the Box.
 */
@Composable
fun RollCageCard(
    rollCage: UiUnboundRollCage,
    modifier: Modifier = Modifier,
    onDeleteClick: () -> Unit,
) {
    // The IconButton is declared after the Column, so it is drawn on top of it, pinned to the
    // top-end corner.
    Box {
        Column(
            modifier = modifier
                .background(AppTheme.colors.surface)
                .borderBottom(AppTheme.colors.divider)
                .clickable { }
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                horizontalAlignment = Alignment.Start,
            ) {
                // The number is turned into a string and passed through getOrDummy before it is
                // formatted into number_prefix, so this line is built even when the number is
                // null.
                Text(
                    text = stringResource(R.string.number_prefix, rollCage.number?.toString().getOrDummy()),
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary,
                )

                // The category line is emitted only when category is non-null; without it, the
                // spacedBy gap below the number is also absent.
                rollCage.category?.let { category ->
                    Text(
                        text = category,
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }

            // Text and colour come from separate helpers, so each status must be mapped in both
            // resolveText and resolveColor.
            Text(
                text = rollCage.status.resolveText(),
                style = AppTheme.typography.body2,
                color = rollCage.status.resolveColor(),
            )
        }
        // The modifiers apply in order: outer 8 offset padding, then the default touch-target
        // size, then a circular clip so the button's press feedback stays round.
        IconButton(
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp8)
                .size(AppTheme.dimens.size.touchTargetDefault)
                .clip(CircleShape)
                .align(Alignment.TopEnd),
            onClick = onDeleteClick,
        ) {
            Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconPrimary)
        }
    }
}

@Composable
fun EmptyRollCageCard(
    modifier: Modifier = Modifier,
) {
    // Uses the same background, divider, padding and spacing as RollCageCard's outer column, but
    // has no click handler and no delete button.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .borderBottom(AppTheme.colors.divider)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.empty_rc),
            style = AppTheme.typography.body1Medium,
            color = AppTheme.colors.textPrimary,
        )

        Text(
            text = stringResource(R.string.scan_plea),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.negative,
        )
    }
}

/**
 * The when has no else branch, so adding a status stops compilation until it is mapped here and in
 * resolveColor.
 */
@Composable
private fun RollCageStatus.resolveText(): String = when (this) {
    RollCageStatus.SCANNED -> stringResource(R.string.scanned_solo_piece)
    // FREE and ADDED_TO_PALLET share the scan_plea string, which the empty card also shows.
    RollCageStatus.FREE,
    RollCageStatus.ADDED_TO_PALLET -> stringResource(R.string.scan_plea)
}

/**
 * SCANNED gets the positive colour; the other two statuses get negative, matching the empty card's
 * prompt.
 */
@Composable
private fun RollCageStatus.resolveColor(): Color = when (this) {
    RollCageStatus.SCANNED -> AppTheme.colors.positive
    RollCageStatus.FREE,
    RollCageStatus.ADDED_TO_PALLET -> AppTheme.colors.negative
}

/**
 * Wrapped in AppTheme because the card reads colours, typography, dimensions and icons from it.
 */
@Preview
@Composable
private fun RollCageCardPreview() {
    AppTheme {
        RollCageCard(
            rollCage = UiUnboundRollCage(
                id = "1",
                number = "1",
                category = "Растительные",
                status = RollCageStatus.SCANNED,
            ),
            onDeleteClick = {},
        )
    }
}
