/*
 * Draws one selectable printer row with a leading icon, the printer name and a trailing check
 * mark. The caller owns the selection state: a tap reports the toggled value through onCheck, and
 * the row changes only when the caller passes back a new isSelected. A preview lists several
 * sample rows, one of them selected.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.barcodePrinter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.deviceSmartphone
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Deprecated("")
@Composable
fun PrinterCard(
    printerName: String,
    printerIcon: ImageVector,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onCheck: (choicePrinter: Boolean) -> Unit,
) {
    // A click toggles the current selection state
    val onClick = remember(onCheck, isSelected) {
        { onCheck(
            !isSelected
        ) }
    }
    // The caller's modifier is applied before the row's own sizing, click handling and background.
    // The 64 dp minimum height is only a floor, so a name that wraps onto several lines makes the
    // row taller.
    Row(
        modifier = modifier.then(
            Modifier
                .defaultMinSize(minHeight = ListItemMinHeight)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .background(HaloTheme.colors.surface)
                )
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits in a fixed 72 dp slot, so names in a list line up whatever the icon's own
        // width.
        Box(modifier = Modifier.width(ToolbarTitle)) {
            printerIcon.Icon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = HaloTheme.spacings.m8),
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }

        // weight(1F) gives the name all the width left after the 72 dp icon slot and the padded
        // trailing box. A long name therefore wraps instead of pushing the check mark out of the
        // row. A selected row sets its name in titleMedium instead of bodyLarge.
        Text(
            modifier = Modifier
                .weight(1F)
                .wrapContentHeight(),
            text = printerName,
            color = HaloTheme.colors.onSurface,
            style = if (isSelected) HaloTheme.typography.titleMedium else HaloTheme.typography.bodyLarge,
        )
        // This box keeps its 24 dp width even when it is empty, so selecting a row does not change
        // the space left for the name.
        Box(
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m4, end = HaloTheme.spacings.m8)
                .width(IconSize)
        ) {
            // The check icon is drawn only for the selected row; otherwise the box stays blank.
            if (isSelected) HaloIcons.X24.check.Icon(
                modifier = Modifier.align(Alignment.Center),
                tint = HaloTheme.colors.primary,
            )
        }
    }
}

private val ListItemMinHeight = 64.dp
private val ToolbarTitle = 72.dp
private val IconSize = 24.dp

@Preview
@Composable
private fun PrinterCardsPreview() {
    // The first sample name repeats one word to exercise wrapping. The fourth sample is the only
    // selected row, so both styles show side by side.
    HaloThemeFlowColumnPreview {

        PrinterCard("Принтер Принтер Принтер Принтер Принтер", isSelected = false,
            printerIcon = HaloIcons.X24.barcodePrinter, onCheck = {})
        PrinterCard("FGG00055", isSelected = false,
            printerIcon = HaloIcons.X24.deviceSmartphone, onCheck = {})
        PrinterCard("FGG55555", isSelected = false,
            printerIcon = HaloIcons.X24.barcodePrinter, onCheck = {})
        PrinterCard("TPP54774747", isSelected = true,
            printerIcon = HaloIcons.X24.barcodePrinter, onCheck = {})
        PrinterCard("TPP62598552", isSelected = false,
            printerIcon = HaloIcons.X24.deviceSmartphone, onCheck = {})
    }
}
