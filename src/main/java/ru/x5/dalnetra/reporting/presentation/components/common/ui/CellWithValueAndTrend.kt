/*
 * Renders one table cell as a row split into two equal-weight halves: the value text on the left,
 * and a trend arrow with trend text on the right. Each text gets a tablesLocator built from the
 * same LocatorItem, tagged TableCellLeft or TableCellRight, so autotests can find either half by
 * widget type and indices. When value or trend equals "н/д", that text ignores the caller's color
 * and uses the theme onSurface color. The arrow direction comes from trendIcon, and a "н/д" trend
 * replaces the arrow with blank space.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.removeFirstPlusMinus
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.SortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.SortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator

/**
 * This is compared against the uppercased trendIcon, so "down", "Down" and "DOWN" all select the
 * down arrow. Any other string, including an empty one, falls back to the up arrow.
 */
private const val TREND_ICON_DOWN = "DOWN"

/**
 * Default colors are read from HaloTheme at composition, so they follow the current theme. value,
 * trend, trendIcon and locator have no defaults and must be passed.
 */
@Composable
fun CellWithValueAndTrend(
    value: String,
    valueTextColor: Color = HaloTheme.colors.onSurface,
    trend: String,
    trendTextColor: Color = HaloTheme.colors.onSurface,
    trendIconColor: Color = HaloTheme.colors.outlineVariant,
    trendIcon: String,
    locator: LocatorItem,
    modifier: Modifier = Modifier
) {
    // The two padding calls stack. The first adds m6 at top and bottom, and the second adds m8 at
    // start and m5 at end, so no side gets both. The caller's modifier comes first, so its size or
    // padding applies outside the surface background and fillMaxSize.
    Row(
        modifier = modifier
            .background(color = HaloTheme.colors.surface)
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = HaloTheme.spacings.m6)
            .padding(
                start = HaloTheme.spacings.m8,
                top = 0.dp,
                end = HaloTheme.spacings.m5,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Значение
        Text(
            text = value,
            modifier = Modifier
                .weight(1F)
                .tablesLocator(
                    TableLocatorInfo(
                        widgetType = locator.widgetType,
                        locatorType = ReportingLocatorType.TableCellLeft,
                        horizontalIndex = locator.horizontalIndex.toString(),
                        verticalIndex = locator.verticalIndex.toString(),
                        nestingLevel = locator.nestingLevel.toString()
                    )
                ),
            color = when (value) {
                "н/д" -> HaloTheme.colors.onSurface
                else -> valueTextColor
            }
        )
        // Тренд
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // По умолчанию используем SortingUp
            val arrowIcon = when (trendIcon.uppercase()) {
                // For example, trendIcon "down" uppercases to "DOWN" and yields SortingDown, while
                // "up" or "" yields SortingUp.
                TREND_ICON_DOWN -> HaloIcons.X16.SortingDown
                else -> HaloIcons.X16.SortingUp
            }

            Row(verticalAlignment = Alignment.CenterVertically) { // текст и иконка по центру по вертикали
                // Если тренд "н/д", отрисовываем пустое пространство вместо иконки
                if (trend != "н/д") {
                    // The icon is tagged with the fixed "TrendLabel_Icon" rather than a
                    // tablesLocator, so every cell's icon carries the same test tag.
                    arrowIcon.Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .testTag("TrendLabel_Icon"),
                        tint = trendIconColor
                    )
                } else {
                    // The 16 dp spacer matches the icon size, so trend text starts at the same
                    // horizontal position whether or not an arrow is drawn.
                    Spacer(Modifier.width(16.dp))
                }
                // Unlike the value's locator, this one passes no nestingLevel. The "н/д" color
                // check uses the raw trend, not the text after removeFirstPlusMinus.
                Text(
                    text = trend.removeFirstPlusMinus(),
                    modifier = Modifier.tablesLocator(
                        TableLocatorInfo(
                            widgetType = locator.widgetType,
                            locatorType = ReportingLocatorType.TableCellRight,
                            horizontalIndex = locator.horizontalIndex.toString(),
                            verticalIndex = locator.verticalIndex.toString()
                        )
                    ),
                    color = when (trend) {
                        "н/д" -> HaloTheme.colors.onSurface
                        else -> trendTextColor
                    }
                )
            }
        }
    }
}
