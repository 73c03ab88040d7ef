/*
 * Draws one schedule cell from a DataCellItem, where the item's nullable text decides both the
 * background color and whether any Text is drawn. The caller supplies the text color and a
 * modifier that is applied before the cell's own background and padding.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model.DataCellItem

/** Table cell with centered text; a cell without text has a transparent background. */
@Composable
@Deprecated("")
fun ScheduleTableCell(
    rowItem: DataCellItem,
    textColor: Color,
    modifier: Modifier = Modifier,
) {

    // Only null selects the transparent color, so any non-null text, even blank, gets the
    // onPrimary background.
    val cellColor = when {
        rowItem.text != null -> HaloTheme.colors.onPrimary
        else -> HaloTheme.colors.transparent
    }

    // Background comes before padding in the chain, so the color also fills the padded area.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .background(color = cellColor)
            .padding(
                start = HaloTheme.spacings.m0,
                end = HaloTheme.spacings.m0,
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // With null text the Row stays empty, so the cell's height is only its vertical
            // padding unless the caller's modifier sizes it.
            rowItem.text?.let {
                // TextAlign.Center keeps wrapped lines centered inside the full-width Row.
                Text(
                    text = it,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
