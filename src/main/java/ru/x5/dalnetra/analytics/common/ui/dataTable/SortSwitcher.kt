/*
 * Renders a clickable sort indicator made of two stacked 16dp arrow icons. Their tints show the
 * current UISortOrder, and clicks are passed back to the caller through onSortClick.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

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
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.SortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.SortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SortSwitcher(
    sortOrder: UISortOrder,
    modifier: Modifier = Modifier,
    onSortClick: () -> Unit,
) {
    val iconActiveColor = HaloTheme.colors.surfaceContainer
    val iconInactiveColor = HaloTheme.colors.onSurface
    // The arrow that matches the order gets onSurface and the other gets surfaceContainer, so
    // ASCENDING tints the up arrow onSurface; DEFAULT tints both surfaceContainer.
    val (topIconColor, bottomIconColor) = when(sortOrder) {
        UISortOrder.ASCENDING -> iconInactiveColor to iconActiveColor
        UISortOrder.DESCENDING -> iconActiveColor to iconInactiveColor
        UISortOrder.DEFAULT -> iconActiveColor to iconActiveColor
    }

    // clickable comes before wrapContentSize, so the whole area sized by the caller's modifier
    // takes clicks while the icons stay centred in it.
    Box(
        modifier = modifier
            .clickable { onSortClick() }
            .wrapContentSize(Alignment.Center)
    ) {
        // Box draws both icons at the same spot, and the -2dp and +2dp offsets move them 4dp apart
        // without changing the measured size.
        HaloIcons.X16.SortingUp.Icon(
            modifier = Modifier
                .size(16.dp)
                .offset(y = (-2).dp),
            tint = topIconColor,
        )
        HaloIcons.X16.SortingDown.Icon(
            modifier = Modifier
                .size(16.dp)
                .offset(y = 2.dp),
            tint = bottomIconColor,
        )
    }
}

//////////////////////////////
//         PREVIEWS         //
//////////////////////////////
@Preview
@Composable
private fun SortSwitcherPreview() {
    HaloTheme {

    }
}
