/*
 * Adds the 2PI TS5 losses table to a lazy list: a title item, then a grid built from createHeaders
 * and createDataRows. All columns share one fixed width, and the caller's horizontal scroll state
 * is handed to the grid so the caller owns the scroll position.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_losses
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.model.TwoPiTableUI

/**
 * Must be called while building a lazy list, since it adds the title item and then the grid items
 * in that order.
 */
fun LazyListScope.twoPiDetailTableSection(
    items: List<TwoPiTableUI>,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.TWO_PI_TS5
) {
    // The title sits in its own list item, so it scrolls vertically with the table.
    item {
        TableTitle()
    }
    // createHeaders returns a list of header rows. Only the first is used, and its cell count sets
    // the column count. With its two cells this gives two columns.
    val headers = createHeaders().first()
    val rows = createDataRows(items)
    // Each column gets 100.dp, so two columns take 200.dp. Every data row is expected to have the
    // same number of cells, and createDataRows builds two per item.
    val columnsWidth: List<Dp> = List(headers.size) { DEFAULT_COLUMN_WIDTH }

    // Empty items still produce the title and headers, because no empty check is made here.
    lazyTableGrid(
        rows = rows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}


/**
 * Full-width title using theme spacing, with a larger gap above than below.
 */
@Composable
private fun TableTitle() {
    Text(
        text = stringResource(Res.string.two_pi_ts5_losses),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m10,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6
            ),
        style = HaloTheme.typography.titleSmall,
        color = HaloTheme.colors.onSurface
    )
}

/**
 * Width shared by every column of this table.
 */
private val DEFAULT_COLUMN_WIDTH = 100.dp
