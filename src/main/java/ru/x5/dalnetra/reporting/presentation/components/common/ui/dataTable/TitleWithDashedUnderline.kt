/*
 * Renders a single title string as underlined text in the theme's small title style and tags it
 * with a table locator for automated tests. The widget type and the horizontal, vertical and
 * nesting indices come from the caller's LocatorItem, and the cell side is fixed to the left.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator

/**
 * Composable-функция отображения текста с пунктирным подчеркиванием.
 *
 * @param title текст заголовка.
 * @param maxLines максимально допустимое количество строк.
 * @param color цвет текста.
 * @param locator локатор для автотестов.
 */
@Composable
fun TitleWithDashedUnderline(
    title: String,
    maxLines: Int = 1,
    locator: LocatorItem,
    color: Color = HaloTheme.colors.onSurface,
    modifier: Modifier = Modifier,
) {
    // Copies the theme's titleSmall style and overrides only the text decoration, so font, size
    // and weight still follow the theme.
    val style = HaloTheme.typography.titleSmall.copy(
        textDecoration = TextDecoration.Underline,
    )

    // Text longer than maxLines (one line by default) is cut with an ellipsis. The locator is
    // chained after the caller's modifier, and the indices are passed as strings.
    Text(
        text = title,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
        modifier = modifier.tablesLocator(
            locatorInfo = TableLocatorInfo(
                widgetType = locator.widgetType,
                locatorType = ReportingLocatorType.TableCellLeft,
                horizontalIndex = locator.horizontalIndex.toString(),
                verticalIndex = locator.verticalIndex.toString(),
                nestingLevel = locator.nestingLevel.toString(),
            ),
        ),
    )
}
