/*
 * Draws a segmented control: a row of tabs on a tinted rounded track, where the selected tab sits
 * on a lighter rounded plate behind its content. SegmentTabRow hands the tabs slot and the
 * selection index to AlignedTabRow, and builds the indicator from the tab position at
 * selectedTabIndex. SegmentTab stacks optional top content above a row made of optional left
 * content, the title and optional right content. SegmentTabIcon reuses SegmentTab and puts a
 * tinted icon in the top slot. Callers pass selectedTabIndex and each tab's selected flag
 * separately, so they must keep the two in agreement.
 */
package ru.x5.mrm.composeUiComponents.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.AppIcon

/**
 * Both the indicator plate and each tab's clip use this shape, so the selection plate and the
 * press ripple share the same 6 dp corners.
 */
private val tabShape = RoundedCornerShape(6.dp)

@Composable
fun SegmentTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable() () -> Unit
) {

    // The background and 2 dp padding on the modifier form the track, while the row itself is
    // transparent and has no divider. The indicator reads tabPositions[selectedTabIndex], so an
    // index outside the tab count throws. zIndex(-1f) draws the plate beneath sibling tabs so
    // titles stay visible.
    AlignedTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .background(
                color = AppTheme.colors.background10,
                shape = AppTheme.shapes.medium,
            )
            .padding(AppTheme.dimens.offset.dp2),
        backgroundColor = AppTheme.colors.transparent,
        divider = {},
        indicator = { tabPositions ->
            Box(
                Modifier
                    .alignedTabIndicatorOffset(tabPositions[selectedTabIndex])
                    .fillMaxSize()
                    .background(
                        color = AppTheme.colors.surface,
                        shape = tabShape,
                    )
                    .zIndex(-1f)
            )
        },
        tabs = tabs
    )
}

@Composable
fun SegmentTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentTop: (@Composable ColumnScope.() -> Unit)? = null,
    contentLeft: (@Composable RowScope.() -> Unit)? = null,
    contentRight: (@Composable RowScope.() -> Unit)? = null
) {
    // Clipping to tabShape keeps the press ripple inside the same rounded corners as the indicator
    // plate.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier.clip(tabShape),
        enabled = enabled,
    ) {
        // Spacing of 4 dp separates the top content from the title row, and both are centred
        // horizontally.
        Column(
            modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            contentTop?.invoke(this)
            // An empty title drops the whole row, including contentLeft and contentRight, so an
            // icon tab with no title shows only contentTop.
            if (title.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                    verticalAlignment = Alignment.Top,
                ) {
                    contentLeft?.invoke(this)
                    // A disabled tab uses textAdditional whether or not it is selected. A selected
                    // tab switches from body2 to body2Medium.
                    Text(
                        text = title,
                        color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textAdditional,
                        textAlign = TextAlign.Center,
                        style = if (selected) AppTheme.typography.body2Medium else AppTheme.typography.body2,
                    )
                    contentRight?.invoke(this)
                }
            }
        }
    }
}

@Composable
fun SegmentTabIcon(
    icon: AppIcon,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color = Color.Unspecified,
    title: String? = null,
    enabled: Boolean = true,
    contentLeft: (@Composable RowScope.() -> Unit)? = null,
    contentRight: (@Composable RowScope.() -> Unit)? = null
) {
    // A null title becomes an empty string, which SegmentTab treats as "no row", so contentLeft
    // and contentRight are hidden as well.
    SegmentTab(
        title = title ?: "",
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentTop = {
            val tint = if (enabled) {
                if (selected) iconTint else AppTheme.colors.iconSecondary
            } else {
                AppTheme.colors.iconAdditional
            }
            ru.x5.mrm.composeResources.icon.Icon(
                icon = icon,
                tint = tint,
                contentDescription = null,
                modifier = Modifier.size(AppTheme.dimens.size.iconSmall),
            )
        },
        contentLeft = contentLeft,
        contentRight = contentRight
    )
}

@Preview
@Composable
private fun SegmentTabRowPreview() {
    AppTheme {
        SegmentTabPreview()
        // The empty title renders icon-only tabs. The next call renders each icon above the text
        // "Title".
        SegmentTabIconPreview(title = "")
        SegmentTabIconPreview(title = "Title")
    }
}

@Preview
@Composable
internal fun SegmentTabPreview() {
    SegmentTabRow(
        selectedTabIndex = 0,
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
    ) {
        // Only the first tab is selected, which matches selectedTabIndex = 0 so the plate sits
        // under it.
        SegmentTab(
            title = "Tab1",
            selected = true,
            onClick = {},
        )
        SegmentTab(
            title = "Tab2",
            selected = false,
            onClick = {},
        )
        SegmentTab(
            title = "Tab3",
            selected = false,
            onClick = {},
        )
    }
}

@Preview
@Composable
internal fun SegmentTabIconPreview(title: String?) {
    SegmentTabRow(
        selectedTabIndex = 0,
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
    ) {
        // The onClick lambdas are remembered, so the same instance is passed on each
        // recomposition.
        SegmentTabIcon(
            icon = AppTheme.icons.x24.box,
            selected = true,
            onClick = remember { {} },
            iconTint = AppTheme.colors.negative,
            title = title,
        )
        SegmentTabIcon(
            icon = AppTheme.icons.x24.box,
            selected = false,
            onClick = remember { {} },
            iconTint = AppTheme.colors.negative,
            title = title,
        )
        // This tab is disabled and not selected, which shows the iconAdditional tint and the
        // textAdditional title color.
        SegmentTabIcon(
            icon = AppTheme.icons.x24.box,
            selected = false,
            onClick = remember { {} },
            iconTint = AppTheme.colors.negative,
            title = title,
            enabled = false,
        )
    }
}
