/*
 * Renders one pallet as a clickable Compose card with two blocks: a header (number, date, DC name)
 * and a footer (status label, position count). The pallet's status drives three things: whether
 * the status line is drawn, the label text from resolveText, and the label color from
 * resolveColor. Both helpers are exhaustive `when` expressions over PalletStatus, so adding a
 * status means updating both. The card reads all colors, sizes and typography from AppTheme, so it
 * must be composed inside that theme, as the preview does.
 */
package ru.x5.mrm.rollcages.palletSort.pallet.components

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
import androidx.compose.ui.composed
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.ktx.statusLine
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus
import ru.x5.mrm.rollcages.palletSort.pallet.model.UiPallet

@Composable
fun PalletCard(
    pallet: UiPallet,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Padding comes last in the chain, so the background, click area, bottom border and status
    // line all cover the card's outer bounds, and only the content is inset.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface)
            .clickable(onClick = onClick)
            .borderBottom(
                color = AppTheme.colors.divider
            )
            // Pallets in progress are marked with a status line
            .composed {
                // For every other status the receiver is returned unchanged, so OVERDUE cards get
                // no line and differ from NEW only by their label text.
                if (pallet.status == PalletStatus.IN_PROGRESS) this
                    .statusLine(
                        color = AppTheme.colors.attention,
                        thickness = AppTheme.dimens.offset.dp8
                    )
                else this
            }
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the number take the leftover width and pushes the date to the
                // end. Both texts align by baseline because their styles differ; the Row's Top
                // alignment then applies only to children without a baseline.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    text = pallet.number.toString().getOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
                // A null dateTime turns the safe call into null, which getOrDummy then receives
                // instead of a formatted date.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = pallet.dateTime?.format(DateTimePattern.DD_MM_YY_HH_MM).getOrDummy(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
            Text(
                text = pallet.dcName.getOrEmpty(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.alignByBaseline(),
                text = resolveText(pallet.status),
                color = resolveColor(pallet.status),
                style = AppTheme.typography.body2
            )
            // The first itemQuantity argument picks the plural form and the second fills the
            // format placeholder; for 12 the resource's form for 12 is chosen and 12 is inserted.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = pluralStringResource(
                    R.plurals.positions_count,
                    pallet.itemQuantity,
                    pallet.itemQuantity
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
    }
}

@Composable
private fun resolveText(it: PalletStatus) = when (it) {
    // NEW and RELEASED share one label here and one color in resolveColor, so the card shows them
    // identically.
    PalletStatus.NEW, PalletStatus.RELEASED -> stringResource(R.string.new_state)
    PalletStatus.IN_PROGRESS -> stringResource(R.string.progress_state)
    PalletStatus.OVERDUE -> stringResource(R.string.overdue_state)
    PalletStatus.COMPLETED -> stringResource(R.string.completed_state)
}

@Composable
private fun resolveColor(it: PalletStatus) = when (it) {
    // Three statuses map to the negative color, so among them only the label text tells them
    // apart.
    PalletStatus.NEW, PalletStatus.RELEASED -> AppTheme.colors.negative
    PalletStatus.IN_PROGRESS -> AppTheme.colors.attention
    PalletStatus.OVERDUE -> AppTheme.colors.negative
    PalletStatus.COMPLETED -> AppTheme.colors.positive
}

@Preview
@Composable
private fun PalletCardPreview() {
    AppTheme {
        // IN_PROGRESS is used so that the preview shows both the status line and the
        // attention-colored label.
        PalletCard(
            modifier = Modifier.fillMaxWidth(),
            pallet = UiPallet("1", "00146000000000000001", "DC North", PalletStatus.IN_PROGRESS, 12, null),
            onClick = {}
        )
    }
}
