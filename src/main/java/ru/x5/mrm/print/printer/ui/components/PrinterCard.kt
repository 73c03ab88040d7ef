/*
 * Draws one selectable printer row and previews it. The caller owns the selection state. A tap
 * reports the flipped value through onChecked, and the caller passes the new isSelected back in.
 * The row has a fixed-width leading icon slot, a name that fills the remaining width, and a
 * fixed-width trailing slot that shows a check mark only while the row is selected.
 */
package ru.x5.mrm.print.printer.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * The card keeps no state. Tapping calls onChecked(!isSelected), so a tap on a selected card sends
 * false and a tap on an unselected card sends true.
 */
@Composable
fun PrinterCard(
    printerName: String,
    printerIcon: AppIcon,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onChecked: (Boolean) -> Unit,
) {
    // The whole row is the click target. The minimum height keeps short names at list-item height,
    // while longer text can still grow the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .defaultMinSize(minHeight = AppTheme.dimens.size.listItemMinHeight)
            .fillMaxWidth()
            .clickable(
                onClick = { onChecked(!isSelected) },
            )
            .background(color = AppTheme.colors.surface)
    ) {
        // The leading slot has a fixed width, so names in stacked cards start at the same x
        // position whatever the icon's size.
        Box(
            modifier = Modifier.width(AppTheme.dimens.offset.toolbarTitle)
        ) {
            Icon(
                icon = printerIcon,
                contentDescription = null,
                tint = AppTheme.colors.iconAdditional,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = AppTheme.dimens.offset.side),
            )
        }

        // Selection is shown twice: the name switches to the medium weight here, and the trailing
        // slot shows a check mark.
        val textStyle = if (isSelected) {
            AppTheme.typography.body1Medium
        } else {
            AppTheme.typography.body1
        }
        // weight(1f) gives the text whatever width is left between the two fixed slots.
        Text(
            text = printerName,
            color = AppTheme.colors.textPrimary,
            style = textStyle,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
        )

        // This slot keeps its padded icon width even when it is empty, so the text's width does
        // not change when a card is selected or cleared.
        Box(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.offset.dp8,
                    end = AppTheme.dimens.offset.side,
                )
                .width(AppTheme.dimens.size.icon),
        ) {
            if (isSelected) {
                val icon = AppTheme.icons.x24.check
                Icon(
                    icon = icon,
                    contentDescription = null,
                    tint = AppTheme.colors.accent,
                    modifier = Modifier
                        .align(Alignment.Center),
                )
            }
        }
    }
}

/**
 * The preview stacks three cards, with only the middle one selected, to compare both states.
 */
@Composable
@Preview
private fun PrinterCardsPreview() = AppTheme {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        modifier = Modifier.padding(16.dp)
    ) {
        PrinterCard(
            printerName = "Честный Знак",
            printerIcon = AppTheme.icons.x24.printer,
            onChecked = {}
        )

        PrinterCard(
            printerName = "rutoken",
            printerIcon = AppTheme.icons.x24.printer,
            isSelected = true,
            onChecked = {}
        )

        PrinterCard(
            printerName = "Поставщик",
            printerIcon = AppTheme.icons.x24.printer,
            onChecked = {}
        )
    }
}
