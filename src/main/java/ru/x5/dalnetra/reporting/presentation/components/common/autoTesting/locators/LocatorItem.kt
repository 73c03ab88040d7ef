/*
 * Groups a widget type with integer horizontal and vertical indices and a nesting level that
 * defaults to zero.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

data class LocatorItem(
    val widgetType: WidgetType,
    val horizontalIndex: Int,
    val verticalIndex: Int,
    val nestingLevel: Int = 0,
)
