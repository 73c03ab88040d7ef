/*
 * Draws one header cell of a lazy data table: a title of up to three lines on the left, and a
 * trailing group with an optional info icon and an optional sort switcher on the right. The sort
 * order and the two callbacks come from the caller, and the cell keeps no state of its own. The
 * same onSortClick is reached from two places: a tap on the cell and the SortSwitcher. Both the
 * cell and its title carry auto-testing locators keyed by the widget type and the title.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable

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
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.SortSwitcher
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * A null order marks a column that cannot be sorted: no switcher is shown and taps do nothing. A
 * null onInfoClick hides the info icon.
 */
@Composable
internal fun LazyTableHeaderCell(
    title: String,
    order: UISortOrder? = null,
    onInfoClick: (() -> Unit)? = null,
    onSortClick: () -> Unit = {},
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, and the padding goes before the clickable below, so
    // the touch area is the padded inner area and not the outer padding.
    val paddingModifier = modifier
        .fillMaxWidth()
        .padding(vertical = HaloTheme.spacings.m6)
        .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m5)

    // The whole header is clickable only when the column can be sorted
    val clickable = order != null

    // The row is tagged TableSort and the title text is tagged TableHeader, both with the title
    // string, so tests can tell columns apart by their title.
    Row(
        modifier = paddingModifier
            .clickable(enabled = clickable) { onSortClick() }
            .detailsLocator(
                locatorInfo = WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = ReportingLocatorType.TableSort,
                    additionalString = title,
                )
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title whatever width the trailing group leaves, so a long title
        // wraps and is cut off after three lines.
        Text(
            text = title,
            style = HaloTheme.typography.labelLargeProminent,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .detailsLocator(
                    WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = ReportingLocatorType.TableHeader,
                        additionalString = title,
                    )
                ),
            maxLines = 3,
        )
        Row(
            modifier = Modifier
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has its own clickable, so a tap on it goes to onInfoClick and not to the
            // cell's sort click.
            onInfoClick?.let {
                Icon(
                    imageVector = HaloIcons.X16.info3,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(onClick = it),
                    tint = HaloTheme.colors.outlineVariant, contentDescription = null,
                )
            }
            // The gap is added only when both the icon and the switcher are present, so a single
            // trailing element has no stray space.
            if (onInfoClick != null && order != null) {
                Spacer(Modifier.width(HaloTheme.spacings.m1))
            }
            order?.let {
                SortSwitcher(it, onSortClick = onSortClick)
            }

        }
    }
}
