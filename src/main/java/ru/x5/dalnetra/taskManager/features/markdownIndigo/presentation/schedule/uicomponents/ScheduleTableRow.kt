/*
 * Draws one schedule table row as a vertical stack: a full-width caption band showing the item's
 * message on the caller's background, then a row of cells drawn by ScheduleTableCell, then an
 * optional bottom divider. Flags on DataRowViewItem control whether separators appear between
 * cells and below the row, and the caller supplies the band background and the cell text color.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model.DataRowViewItem

@Deprecated("")
@Composable
fun ScheduleTableRow(
    item: DataRowViewItem,
    textRowBackground: Color,
    textCellColor: Color,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caption band has more padding on top (m6) than on the bottom (m3), so the message
        // sits closer to the cells below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(textRowBackground)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m3,
                ),
        ) {
            // The message color comes from the theme's outline color, not from textCellColor,
            // which only reaches the cells.
            Text(
                text = item.message,
                color = HaloTheme.colors.outline,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Each cell box takes weight 1f, so the cells split the width equally once any
            // dividers are placed, for example three cells get one third each.
            item.items.forEachIndexed { index, rowItem ->
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    ScheduleTableCell(rowItem, textCellColor)
                }
                // Separator between cells, none after the last one
                if (index < item.items.lastIndex && item.isVisibleCellSeparator) {
                    // With three cells lastIndex is 2, so dividers follow the cells at index 0 and
                    // 1 only.
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = HaloTheme.spacings.m1,
                        color = HaloTheme.colors.primary,
                    )
                }
            }
        }
        // The bottom divider uses onPrimary, while the dividers between cells use primary.
        if (item.isVisibleBottomSeparator) HorizontalDivider(
            thickness = HaloTheme.spacings.m1,
            color = HaloTheme.colors.onPrimary,
        )
    }
}
