/*
 * Builds a pill-shaped accent tab row on top of Material 3 `TabRow` and `Tab`. `HaloAccentTabs`
 * clips the row to a circle, removes the divider and draws a private rounded indicator behind the
 * selected tab. `HaloAccentTabCell` is the cell meant for that row; it supplies the row's padding,
 * minimum height, clipping and default text style. The caller passes the cells in order through
 * `tabs`, and `selectedTabIndex` is matched against that order. The preview keeps the selected
 * index in remembered state and updates it from each cell's click.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Акцентная строка вкладок, обрезанная по [CircleShape].
 * Индикатор выбранной вкладки рисуется цветом [indicatorColor], по умолчанию HaloTheme.colors.onPrimary.
 *
 * ```kotlin
 *  Indicator layout: Box
 *  Indicator margin: HaloTheme.spacings.m1
 *  Indicator fillMaxSize
 *  Indicator background color: indicatorColor, CircleShape
 *  Indicator ZIndex: -1
 * ```
 */
@Composable
public fun HaloAccentTabs(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.primaryContainer,
    contentColor: Color = HaloTheme.colors.onPrimaryContainer,
    indicatorColor: Color = HaloTheme.colors.onPrimary,
    tabs: @Composable () -> Unit,
) {
    // `TabRow` measures the children emitted by `tabs` and hands their positions to `indicator`;
    // the empty `divider` drops the line under the row.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.clip(CircleShape),
        containerColor = containerColor,
        contentColor = contentColor,
        divider = {},
        indicator = { tabPositions: List<TabPosition> ->
            if (selectedTabIndex in tabPositions.indices) {
                // The guard above draws the indicator only when `selectedTabIndex` is a valid
                // index. A value of -1, or one past the last cell, shows no indicator instead of
                // failing on `tabPositions[selectedTabIndex]`.
                TabIndicator(
                    shape = CircleShape,
                    color = indicatorColor,
                    modifier = with(TabRowDefaults) {
                        // Sizes and places the indicator to the left edge and width of the
                        // selected tab's measured position.
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    },
                )
            }
        },
        tabs = tabs,
    )
}

/**
 * Вкладка для [HaloAccentTabs].
 *```kotlin
 * Layout: Tab
 * Layout margin: HaloTheme.spacings.m1
 * Layout heightIn: min 44
 * Clip: shape
 * Selected content color: HaloTheme.colors.onPrimaryContainer
 * Unselected contentColor: HaloTheme.colors.onPrimaryContainer
 * Text style: labelMedium
 * ```
 */
@Composable
public fun HaloAccentTabCell(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    selectedContentColor: Color = HaloTheme.colors.onPrimaryContainer,
    unselectedContentColor: Color = HaloTheme.colors.onPrimaryContainer,
    textStyle: TextStyle = HaloTheme.typography.labelMedium,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding comes before the clip, so the m1 gap sits outside the clipped area. The 44dp minimum
    // height applies to the inner area, and the cell's ripple is clipped to `shape`.
    // `TabIndicator` uses the same m1 padding, so its pill lines up with this inner area.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .padding(HaloTheme.spacings.m1)
            .heightIn(min = 44.dp)
            .clip(shape),
        enabled = enabled,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
        interactionSource = interactionSource,
        content = {
            CompositionLocalProvider(LocalTextStyle provides textStyle) {
                // Children inherit `textStyle` through `LocalTextStyle`, so a `Text` without its
                // own style renders as `labelMedium` by default.
                content()
            }
        },
    )
}

/**
 * Draws the selected-tab highlight as a filled `shape` inside the box given by
 * `tabIndicatorOffset`.
 */
@Composable
private fun TabIndicator(
    shape: Shape,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // `zIndex(-1f)` lowers the indicator below its sibling tabs in the row, so it is drawn behind
    // their labels.
    Box(
        modifier = modifier
            .padding(HaloTheme.spacings.m1)
            .fillMaxSize()
            .background(color, shape)
            .zIndex(-1f),
    )
}

@Preview
@Composable
private fun HaloAccentTabsPreview() {
    HaloThemeFlowColumnPreview {
        // The index survives recomposition. A click updates both the cells' `selected` flags and
        // the row's indicator.
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        HaloAccentTabs(selectedTabIndex = selectedTabIndex) {
            // Emits three cells with indices 0 to 2; a cell is selected when its index equals the
            // state.
            repeat(3) { index ->
                HaloAccentTabCell(
                    selected = selectedTabIndex == index,
                    onClick = { selectedTabIndex = index },
                ) {
                    // The label is 1-based, so index 0 shows "Tab 1".
                    Text(text = "Tab ${index + 1}")
                }
            }
        }
    }
}
