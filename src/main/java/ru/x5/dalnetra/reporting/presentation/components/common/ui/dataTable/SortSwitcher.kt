/*
 * Draws a clickable sort indicator for a data table column, with two stacked arrow icons tinted by
 * the current UISortOrder. The composable holds no state of its own: the caller passes the order
 * in and decides on the next order when onSortClick fires.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

@Composable
fun SortSwitcher(
    sortOrder: UISortOrder,
    modifier: Modifier = Modifier,
    onSortClick: () -> Unit,
) {
    // The inactive tint reuses the surface container color, while the active arrow takes
    // onSurface.
    val bgColor = HaloTheme.colors.surfaceContainer
    val activeColor = HaloTheme.colors.onSurface
    // The arrow matching the current order is highlighted, the other one stays inactive
    val (upColor, downColor) = when (sortOrder) {
        UISortOrder.ASCENDING -> activeColor to bgColor
        UISortOrder.DESCENDING -> bgColor to activeColor
        // In DEFAULT both arrows take the inactive tint, so neither direction is highlighted.
        UISortOrder.DEFAULT -> bgColor to bgColor
    }
    // The whole box is the tap target, and both icons are aligned to the same top-start corner so
    // that they overlap in one 16dp square.
    Box(
        modifier = modifier
            .clickable { onSortClick() }
            .wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.TopStart,
    ) {
        // Shifting this arrow 2dp up and the next one 2dp down splits the overlapping icons into a
        // 4dp-apart up/down pair.
        Icon(
            imageVector = HaloIcons.X16.sortingUp,
            modifier = Modifier
                .size(16.dp)
                .offset(y = (-2).dp),
            tint = upColor, contentDescription = null,
        )
        Icon(
            imageVector = HaloIcons.X16.sortingDown,
            modifier = Modifier
                .size(16.dp)
                .offset(y = 2.dp),
            tint = downColor, contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun SortSwitcherPreview() = HaloTheme {}
