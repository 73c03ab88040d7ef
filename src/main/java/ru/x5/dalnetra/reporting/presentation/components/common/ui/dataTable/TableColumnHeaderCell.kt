/*
 * Draws one table column header cell: a title that takes the free width, then an optional info
 * icon and an optional sort switcher. Sorting is turned on by a non-null `order`. When it is set,
 * both the whole cell and the switcher call `onSortClick`, and the switcher shows the current
 * order. The cell, the title and the sort area each get a `detailsLocator` tag built from
 * `widgetType`, a locator type and the title, so automated tests can find them.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.info3
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

@Composable
fun TableHeaderCell(
    title: String,
    order: UISortOrder? = null,
    onInfoClick: (() -> Unit)? = null,
    onSortClick: () -> Unit = {},
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // Whole-cell taps sort only when `order` is non-null; with no order the cell ignores taps. The
    // TableSort locator is attached to this outer row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(order != null) { onSortClick() }.detailsLocator(
                locatorInfo = WidgetLocatorInfo(widgetType, ReportingLocatorType.TableSort, title),

                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // `weight(1f)` gives the title whatever width the icon group leaves. A long title wraps to
        // at most three lines and then ellipsizes instead of pushing the icons out.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .detailsLocator(
                    locatorInfo = WidgetLocatorInfo(widgetType, ReportingLocatorType.TableHeader, title),

                    ),
            style = HaloTheme.typography.labelLargeProminent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            color = HaloTheme.colors.onSurface
        )
        // The 8 dp start padding stays even when neither the icon nor the switcher is shown.
        Row(
            Modifier.padding(start = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (onInfoClick != null) {
                // The icon has its own clickable, so taps on it go to `onInfoClick` rather than
                // the row's sort handler.
                Icon(
                    HaloIcons.X16.info3,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(onClick = { onInfoClick() }),
                    tint = HaloTheme.colors.outlineVariant
                )
            }
            // The gap is added only between two present elements, so a lone icon or switcher has
            // no extra spacing.
            if (onInfoClick != null && order != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m1))
            }
            if (order != null) {
                // The switcher gets the same `onSortClick` as the row, so tapping either one sorts
                // in the same way.
                SortSwitcher(
                    sortOrder = order,
                    onSortClick = onSortClick
                )
            }
        }
    }
}


@Preview(
    showBackground = true,
    device = Devices.DEFAULT,
    backgroundColor = 16777215
)
@Composable
private fun TableColumnHeaderPreview() {
    HaloTheme {
    }
}
